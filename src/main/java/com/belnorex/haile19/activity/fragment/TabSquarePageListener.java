/*
 * Relays ViewPager page selection to TabSquareFragment.onPageSelected. The scroll offset and
 * scroll state callbacks are left empty, so the fragment only hears about page selection.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v4.view.ViewPager;

class TabSquarePageListener implements ViewPager.OnPageChangeListener {
  final TabSquareFragment$$ViewBinder binder;

  final TabSquareFragment fragment;

  TabSquarePageListener(TabSquareFragment$$ViewBinder binder, TabSquareFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int position) {
    // The selected page index, which is 0-based as ViewPager supplies it, is passed on without
    // conversion.
    fragment.onPageSelected(position);

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
