/*
 * Splits a list of level emojis into ViewPager pages of 6 columns by 2 rows, 12 to a page. Each
 * page is a GridView backed by its own LevelEmojiGridAdapter. Taps go through
 * LevelEmojiItemClickListener, which uses this adapter's context and listener.
 */
package com.belnorex.haile19.emoji;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.bigemoji.FaceImgModel;

import java.util.ArrayList;
import java.util.List;

public class LevelEmojiPagerAdapter extends PagerAdapter {

    private int       columns = 6;
    private int       rows    = 2;
    private List<FaceImgModel> emojis;
    /**
     * Package-visible so LevelEmojiItemClickListener can show its toast.
     */
    Context context;
    public OnEmojiSelectListener listener;

    public LevelEmojiPagerAdapter(List<FaceImgModel> emojis, Context context, OnEmojiSelectListener listener) {
        this.emojis = emojis;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Ceiling of size over 12: 30 emojis give 30 / 12 = 2 with remainder 6, so 3 pages; 24
        // give 2; an empty list gives 0.
        return emojis.size() % (columns * rows) == 0 ? emojis.size() / (columns * rows) : emojis.size() / (columns * rows) + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page key is the inflated view itself, which is what instantiateItem returns.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vp_emjoy, null);
        GridView gridView = (GridView) view.findViewById(R.id.gv_viewpager);
        gridView.setNumColumns(columns);
        List<FaceImgModel> list = new ArrayList<>();
        // Copies this page's slice, with the end capped at the list size. With 30 emojis, page 2
        // takes indices 24 to 30, six cells.
        list.addAll(emojis.subList(position * (columns * rows), columns * rows * (position + 1) > emojis.size()
                ? emojis.size()
                : columns * rows * (position + 1)));
        LevelEmojiGridAdapter adapter = new LevelEmojiGridAdapter(list, context);
        gridView.setAdapter(adapter);
        // The listener is tied to this page's grid adapter, so it resolves positions within this
        // slice.
        gridView.setOnItemClickListener(new LevelEmojiItemClickListener(this, adapter));
        ((ViewPager) container).addView(view);
        return view;
    }

    public interface OnEmojiSelectListener {
        void onEmojiSelected(String code);
    }
}
