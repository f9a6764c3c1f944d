/*
 * Stand-in for FlycoBanner's BaseBanner (com.flyco.banner.widget.Banner.base.BaseBanner), which no
 * registry serves. A ViewPager of pages made by the subclass, with a bottom bar holding the title
 * of the current page and the subclass's indicator; pages turn by themselves once startScroll is
 * called, and a tap on a page reports its position.
 */
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    private static final long SCROLL_PERIOD_MS = 5000;

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();

    private final ViewPager viewPager;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private OnItemClickL onItemClickL;
    private boolean scrolling;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % mDatas.size(), true);
            }
            postDelayed(this, SCROLL_PERIOD_MS);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs and defStyleAttr reach only RelativeLayout, so FlycoBanner's own attributes, such as
     * scroll timing, bar colour and which parts show, are not read in this stub.
     */
    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        viewPager = new ViewPager(context);
        viewPager.setId(ViewCompat.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = dp(6);
        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(Color.parseColor("#33000000"));
        bottomBar.setPadding(padding, padding, padding, padding);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBar, barParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setSingleLine(true);
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    /**
     * Sets the items, one page each.
     */
    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list != null ? list : new ArrayList<E>();
        return (T) this;
    }

    /**
     * Builds the pages and the indicator from the items, then turns a page every five seconds.
     */
    public void startScroll() {
        View indicator = onCreateIndicator();
        if (bottomBar.getChildCount() > 1) {
            bottomBar.removeViewAt(1);
        }
        if (indicator != null) {
            bottomBar.addView(indicator);
        }
        viewPager.setAdapter(new BannerAdapter());
        if (!mDatas.isEmpty()) {
            showPosition(0);
        }
        scrolling = true;
        removeCallbacks(turnPage);
        postDelayed(turnPage, SCROLL_PERIOD_MS);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    /**
     * The page for one item.
     */
    public abstract View onCreateItemView(int position);

    /**
     * Shows the current item's title.
     */
    public abstract void onTitleSlect(TextView tv, int position);

    /**
     * The view beside the title that tells which page is shown; null for none.
     */
    public abstract View onCreateIndicator();

    /**
     * Marks the current page in the indicator.
     */
    public abstract void setCurrentIndicator(int position);

    private void showPosition(int position) {
        onTitleSlect(titleView, position);
        setCurrentIndicator(position);
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, SCROLL_PERIOD_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = onCreateItemView(position);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickL != null) {
                        onItemClickL.onItemClick(position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}
