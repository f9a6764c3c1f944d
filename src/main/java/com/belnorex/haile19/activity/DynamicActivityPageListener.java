/*
 * Passes the pager's newly selected page index to DynamicActivity.onPageSelected and ignores
 * scroll offsets and scroll-state changes, so the activity only hears about selections; the binder
 * field is stored but not read.
 */
package com.belnorex.haile19.activity;

import android.support.v4.view.ViewPager;

class DynamicActivityPageListener implements ViewPager.OnPageChangeListener {
    final DynamicActivity$$ViewBinder binder;
    final DynamicActivity activity;

    DynamicActivityPageListener(DynamicActivity$$ViewBinder dynamicactivity$$viewbinder, DynamicActivity dynamicactivity) {
        binder = dynamicactivity$$viewbinder;
        activity = dynamicactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        activity.onPageSelected(i);
    }
}
