/*
 * Wires a PropActivity to its inflated layout. bind looks up each view by id in the source, casts
 * it into the activity's fields and attaches one click listener per button; unbind clears those
 * fields again. Every lookup goes through findRequiredView, so a layout lacking any of these ids
 * fails during bind instead of leaving a null field. The quoted descriptions only name the field
 * or method for that failure message.
 */
package com.belnorex.haile19.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belnorex.haile19.R;

public class PropActivity$$ViewBinder<T extends PropActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // The more view is both stored in a field and given a click listener, so this one lookup
    // serves both uses.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'Click'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new PropMoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
    // Back and the five buttons below have no field. They are found only to attach a listener, and
    // each listener is built with this binder and the target.
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(new PropBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'Click'");
    view.setOnClickListener(new PropRechargeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_prop_ride, "method 'Click'");
    view.setOnClickListener(new PropRideClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_prop_ornament, "method 'Click'");
    view.setOnClickListener(new PropOrnamentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_prop_wave, "method 'Click'");
    view.setOnClickListener(new PropWaveClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_prop_top, "method 'Click'");
    view.setOnClickListener(new PropTopClickListener(this, target));
  }

  /**
   * Only the five view fields are nulled; the click listeners attached in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.title_name = null;
    target.more = null;
    target.tv_account = null;
    target.recyclerview_refresh = null;
    target.recyclerview = null;
  }
}
