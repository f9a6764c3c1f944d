/*
 * Binds RechargeActivity's list, title and pay-way label fields from the layout, and sets
 * listeners on back, the recharge button and the pay-way row. Each listener is built with this
 * binder and the target, and unbind clears only the three fields. Every lookup is required, so a
 * missing id fails during bind.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_recharge, "field 'list_recharge'");
    target.list_recharge = finder.castView(view, R.id.list_recharge, "field 'list_recharge'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.text_payway, "field 'text_payway'");
    target.text_payway = finder.castView(view, R.id.text_payway, "field 'text_payway'");
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new RechargeBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onclick'");
    view.setOnClickListener(new RechargeSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_payway, "method 'onclick'");
    view.setOnClickListener(new RechargePayWayClickListener(this, target));
  }

  /**
   * The listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.list_recharge = null;
    target.title_name = null;
    target.text_payway = null;
  }
}
