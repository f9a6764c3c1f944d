/*
 * Connects the home fragment's fields to views found by id and routes clicks on four of those
 * views to the fragment's single OnClick handler. bind must run before the fragment touches any
 * bound field, and unbind nulls the same nine fields afterwards.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;
import com.belnorex.haile19.view.MarqueeTextView;

/**
 * 首页
 */
public class TabHomeFragment$$ViewBinder<T extends com.belnorex.haile19.activity.fragment.TabHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the id is absent instead of yielding null, and the quoted
   * description names the field in that error. One local variable is reused for every lookup, so
   * each listener is attached right after its own lookup and before the variable is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'noticeLl'");
    target.noticeLl = finder.castView(view, R.id.ll_notice, "field 'noticeLl'");
    view = finder.findRequiredView(source, R.id.layout_title_middle, "field 'layout_title_middle' and method 'OnClick'");
    target.layout_title_middle = finder.castView(view, R.id.layout_title_middle, "field 'layout_title_middle'");
    // The debouncing base class ignores rapid repeat clicks, so a quick double tap on the title
    // area reaches OnClick once. The target then tells the four click sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_notice, "field 'noticeImg'");
    target.noticeImg = finder.castView(view, R.id.img_notice, "field 'noticeImg'");
    view = finder.findRequiredView(source, R.id.tv_run, "field 'runTextView'");
    target.runTextView = finder.castView(view, R.id.tv_run, "field 'runTextView'");
    view = finder.findRequiredView(source, R.id.tv_tab_home_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_tab_home_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.main_title_arrow, "field 'main_title_arrow'");
    target.main_title_arrow = finder.castView(view, R.id.main_title_arrow, "field 'main_title_arrow'");
    view = finder.findRequiredView(source, R.id.text_randomphone, "field 'text_randomphone' and method 'OnClick'");
    target.text_randomphone = finder.castView(view, R.id.text_randomphone, "field 'text_randomphone'");
    // Same routing as the title area: every bound click ends in the one OnClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.power_charm_list, "field 'power_charm_list' and method 'OnClick'");
    target.power_charm_list = finder.castView(view, R.id.power_charm_list, "field 'power_charm_list'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_real, "field 'text_real' and method 'OnClick'");
    target.text_real = finder.castView(view, R.id.text_real, "field 'text_real'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears exactly the nine fields that bind filled. The click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.noticeLl = null;
    target.layout_title_middle = null;
    target.noticeImg = null;
    target.runTextView = null;
    target.titleTv = null;
    target.main_title_arrow = null;
    target.text_randomphone = null;
    target.power_charm_list = null;
    target.text_real = null;
  }
}
