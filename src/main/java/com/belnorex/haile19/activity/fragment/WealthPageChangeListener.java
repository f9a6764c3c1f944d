/*
 * When the wealth ranking pager selects a new page, restyles the day, week and month tabs for that
 * index, then loads that page's list only if it is still empty.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v4.view.ViewPager;

class WealthPageChangeListener implements ViewPager.OnPageChangeListener {
    final WealthRankFragment fragment;

    WealthPageChangeListener(WealthRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateTabStyle(position);
        fragment.loadTabData(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
