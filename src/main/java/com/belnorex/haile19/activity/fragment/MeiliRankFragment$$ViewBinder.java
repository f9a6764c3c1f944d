/*
 * Binds MeiliRankFragment's three period indicators, three period labels and the rank pager into
 * fields, and sends clicks on the day, week and month containers to its onclick method. The
 * indicators are stored as plain Views without a cast, because their fields are declared as View.
 * The three containers are looked up only to attach listeners and are not kept. unbind clears the
 * seven stored fields.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class MeiliRankFragment$$ViewBinder<T extends MeiliRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.div_day, "field 'div_day'");
    // No castView here, because the field type is View itself.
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
    view = finder.findRequiredView(source, R.id.vp_rank1, "field 'vp_rank'");
    // The layout id vp_rank1 is stored in the field vp_rank.
    target.vp_rank = finder.castView(view, R.id.vp_rank1, "field 'vp_rank'");
    // This view is fetched only to attach the listener; the fragment has no field for it.
    view = finder.findRequiredView(source, R.id.layout_day, "method 'onclick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          // Forwards the tapped container, so onclick can pick the page by its id.
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_week, "method 'onclick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_month, "method 'onclick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Only the seven fields are cleared; the three container listeners stay on their views.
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
