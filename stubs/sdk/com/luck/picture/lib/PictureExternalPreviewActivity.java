/*
 * Stand-in for PictureSelector 1.x's full-screen preview (com.luck.picture.lib), which no registry
 * serves. Shows images (web addresses, content URIs or file paths) one per page on black, with
 * "n/total" on top; a tap closes it. Needs a manifest entry.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the path list and start index from the intent extras, treating a missing list as empty and
 * clamping the index into range, then builds a black full-screen pager whose adapter creates one
 * Glide-loaded ImageView per page and removes it when the pager destroys that page.
 */
public class PictureExternalPreviewActivity extends Activity {
    public static final String EXTRA_PATHS = "com.luck.picture.lib.PATHS";
    public static final String EXTRA_POSITION = "com.luck.picture.lib.POSITION";

    private List<String> paths;
    private TextView counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(ViewCompat.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        counter.setPadding(padding, padding, padding, padding);
        root.addView(counter, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
        position = Math.max(0, Math.min(position, paths.size() - 1));
        pager.setCurrentItem(position);
        showCounter(position);
    }

    private void showCounter(int position) {
        counter.setText(paths.isEmpty() ? "" : (position + 1) + "/" + paths.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(PictureExternalPreviewActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(PictureExternalPreviewActivity.this).load(paths.get(position)).into(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
