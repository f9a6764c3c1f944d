/*
 * Copies a TabSquareFragment's views from the source and wires its callbacks. The view pager
 * passes each selected page to onPageSelected. The title area, the search button and the open-room
 * button all call OnClick through debouncing listeners. The two buttons are wired but not stored
 * in fields. Unbind nulls only the four stored fields and leaves the listeners set.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class TabSquareFragment$$ViewBinder<T extends com.belnorex.haile19.activity.fragment.TabSquareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_square, "field 'viewpager' and method 'onPageSelected'");
    target.viewpager = finder.castView(view, R.id.viewpager_square, "field 'viewpager'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int arg0, float arg1, int arg2) {
      }

      @Override public void onPageScrollStateChanged(int arg0) {
      }

      @Override public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_arrow, "field 'main_title_arrow'");
    target.main_title_arrow = finder.castView(view, R.id.main_title_arrow, "field 'main_title_arrow'");
    view = finder.findRequiredView(source, R.id.tv_tab_home_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_tab_home_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.layout_title_middle, "field 'layout_title_middle' and method 'OnClick'");
    target.layout_title_middle = finder.castView(view, R.id.layout_title_middle, "field 'layout_title_middle'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so fast repeated
    // taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // One OnClick method serves all three views and tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_search, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_openroom, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.main_title_arrow = null;
    target.titleTv = null;
    target.layout_title_middle = null;
  }
}
