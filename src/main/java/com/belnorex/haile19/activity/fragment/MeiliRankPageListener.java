/*
 * On each newly selected page, first restyles MeiliRankFragment's tab indicator for that position,
 * then asks the fragment to load that page's ranking, leaving the decision to loadRankIfNeeded;
 * scrolling callbacks do nothing.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v4.view.ViewPager;

class MeiliRankPageListener implements ViewPager.OnPageChangeListener {
    final MeiliRankFragment fragment;

    MeiliRankPageListener(MeiliRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateTabIndicator(position);//切换选中的下标样式
        fragment.loadRankIfNeeded(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
