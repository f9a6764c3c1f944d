/*
 * Pages through a list of UserPhotoDo in a ViewPager, one zoomable image per page. instantiateItem
 * inflates item_photo_flow, loads the photo URL into its ImageViewTouch with Glide, and records
 * the page view in views under its position so destroyItem can find it again. Because
 * getItemPosition reports every page as gone, setPhotos followed by notifyDataSetChanged makes the
 * pager rebuild all live pages from the new list.
 */
package com.belnorex.haile19.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.UserPhotoDo;
import com.belnorex.haile19.view.imagezoom.ImageViewTouch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoPagerAdapter extends PagerAdapter {
    private Map<Integer, View> views;
    private BaseActivity activity;
    private List<UserPhotoDo> photos;
    private View currentView;
    private int cachedCount = 0;
    private PhotoHolder holder;

    public PhotoPagerAdapter(List<UserPhotoDo> photos, BaseActivity activity) {
        this.photos = photos;
        this.activity = activity;
        views = new HashMap<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        System.out.println("destroyItem:" + position);
        // The view is looked up by position rather than taken from object, which is the same view
        // instantiateItem returned.
        container.removeView(views.get(position));
    }

    public void setPhotos(List<UserPhotoDo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        cachedCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        System.out.println("instantiateItem:" + position);
        currentView = LayoutInflater.from(activity).inflate(R.layout.item_photo_flow, null);
        holder = new PhotoHolder();
        holder.photoView = (ImageViewTouch) currentView.findViewById(R.id.image_view);
        holder.progressBar = (ProgressBar) currentView.findViewById(R.id.progress);
        holder.progressBar.setVisibility(View.GONE);
        holder.progressBar.setMax(100);
        // Only reached for positions below getCount, so photos is non-null here.
        String url = photos.get(position).getImgUrl();
        // Images skip Glide's memory cache but keep the source data on disk, and a failed load
        // shows the default photo drawable.
        Glide.with(activity)
                .load(url)
                .error(R.drawable.ic_gf_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .into(holder.photoView);
        // A later instantiate of the same position overwrites this entry; destroyItem does not
        // remove it.
        views.put(position, currentView);
        container.addView(currentView);
        return currentView;
    }

    @Override
    public int getCount() {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every existing page is destroyed and recreated on a
        // data change.
        return -2;
    }

    public class PhotoHolder {
        public ImageViewTouch photoView;
        public ProgressBar progressBar;
    }
}
