/*
 * Turns off user swiping on a ViewPager and makes every programmatic page change jump straight to
 * the page.
 */
package com.belnorex.haile19.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes: pages change only through setCurrentItem, and touches go to
 * the page's own views.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pager never consumes a touch, so a drag cannot move it.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because the pager never intercepts, every touch goes on to the views of the current
        // page.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // No smooth scroll either: a tab switch jumps straight to the page.
        super.setCurrentItem(item, false);
    }
}
