/*
 * Connects a RankActivity to its layout. bind finds each required view by id, stores the three
 * divider views as plain View fields, and casts the three tab labels and the ViewPager. It then
 * gives back and the three tab containers click listeners; unbind nulls the seven fields. A
 * missing id makes findRequiredView fail during bind, and the quoted text names the field or
 * method in the message.
 */
package com.belnorex.haile19.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class RankActivity$$ViewBinder<T extends RankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.div_day, "field 'div_day'");
    // The divider fields are declared as View, so no cast is needed.
    target.div_day = view;
    view = finder.findRequiredView(source, R.id.div_week, "field 'div_week'");
    target.div_week = view;
    view = finder.findRequiredView(source, R.id.div_month, "field 'div_month'");
    target.div_month = view;
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tv_week'");
    target.tv_week = finder.castView(view, R.id.tv_week, "field 'tv_week'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.vp_rank, "field 'vp_rank'");
    target.vp_rank = finder.castView(view, R.id.vp_rank, "field 'vp_rank'");
    // Back and the three tab layouts are looked up only to attach listeners built with this binder
    // and the target; they get no field.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new RankBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_day, "method 'onclick'");
    view.setOnClickListener(new RankDayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_week, "method 'onclick'");
    view.setOnClickListener(new RankWeekClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_month, "method 'onclick'");
    view.setOnClickListener(new RankMonthClickListener(this, target));
  }

  /**
   * The listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.div_day = null;
    target.div_week = null;
    target.div_month = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.vp_rank = null;
  }
}
