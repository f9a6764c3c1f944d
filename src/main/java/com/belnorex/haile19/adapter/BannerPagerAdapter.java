/*
 * Serves a fixed list of prebuilt page views, with optional titles, to a ViewPager. Pages are
 * added to and removed from the container as they are, never inflated here.
 */
package com.belnorex.haile19.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<View> views; //数据源
    private List<String> titles;

    public BannerPagerAdapter(List<View> list, List<String> titles) {
        this.views = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so instantiateItem is never asked for a
        // position.
        return (views != null && views.size() > 0) ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so a non-empty titles list must be at least as long
        // as the views list.
        return (titles != null && titles.size() > 0) ? titles.get(position) : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping pages
        // that are already attached.
        return PagerAdapter.POSITION_NONE;
    }


}
