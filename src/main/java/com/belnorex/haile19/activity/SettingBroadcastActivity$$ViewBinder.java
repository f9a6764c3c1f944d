/*
 * Binds the offline-notice screen's title, sub-switch layout and four switches to
 * SettingBroadcastActivity fields. It then attaches a BroadcastBackClickListener, built with this
 * binder and the target, to the back view. Only back gets a click listener here; the activity
 * attaches the switches' listeners itself. unbind clears the six fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;
import com.belnorex.haile19.view.UISwitchButton;

public class SettingBroadcastActivity$$ViewBinder<T extends SettingBroadcastActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed and the view must match the field's type, or binding fails with the
    // description naming the field.
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.layout_sub, "field 'layout_sub'");
    target.layout_sub = finder.castView(view, R.id.layout_sub, "field 'layout_sub'");
    view = finder.findRequiredView(source, R.id.switch_broadcast_all, "field 'switch_broadcast_all'");
    target.switch_broadcast_all = finder.castView(view, R.id.switch_broadcast_all, "field 'switch_broadcast_all'");
    view = finder.findRequiredView(source, R.id.switch_broadcast_dynamic, "field 'switch_broadcast_dynamic'");
    target.switch_broadcast_dynamic = finder.castView(view, R.id.switch_broadcast_dynamic, "field 'switch_broadcast_dynamic'");
    view = finder.findRequiredView(source, R.id.switch_broadcast_message, "field 'switch_broadcast_message'");
    target.switch_broadcast_message = finder.castView(view, R.id.switch_broadcast_message, "field 'switch_broadcast_message'");
    view = finder.findRequiredView(source, R.id.switch_broadcast_room, "field 'switch_broadcast_room'");
    target.switch_broadcast_room = finder.castView(view, R.id.switch_broadcast_room, "field 'switch_broadcast_room'");
    // The back view is not kept in a field, so unbind leaves it and its listener alone.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(
      new BroadcastBackClickListener(
        this, 
        target
      )
    );
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.layout_sub = null;
    target.switch_broadcast_all = null;
    target.switch_broadcast_dynamic = null;
    target.switch_broadcast_message = null;
    target.switch_broadcast_room = null;
  }
}
