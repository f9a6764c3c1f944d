/*
 * Binds TobeVipActivity's title, pay-way label and price list fields by id. Clicks on the back,
 * recharge and pay-way views go to the activity's onclick. The three click-only views have no
 * field, so unbind clears just the three bound ones.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;
import com.belnorex.haile19.view.listplay.XCRecyclerView;

public class TobeVipActivity$$ViewBinder<T extends TobeVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.text_payway, "field 'text_payway'");
    target.text_payway = finder.castView(view, R.id.text_payway, "field 'text_payway'");
    // The field name differs from the id: recy_vip_price is stored in mRecyclerView, and a
    // missing-view error reports the quoted field name.
    view = finder.findRequiredView(source, R.id.recy_vip_price, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recy_vip_price, "field 'mRecyclerView'");
    // For a method-only binding, findRequiredView still fails on a missing id. The view is used
    // only to attach a debounced listener that calls onclick.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_payway, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.text_payway = null;
    target.mRecyclerView = null;
  }
}
