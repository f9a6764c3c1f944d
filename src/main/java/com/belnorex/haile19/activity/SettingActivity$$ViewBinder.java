/*
 * Binds six settings-screen views to SettingActivity fields. It attaches a click listener to each
 * of six clickable views: back, logout, clear cache, check update, black and broadcast. Each
 * listener is its own class, built with this binder and the target, so bind alone wires all six
 * routes. unbind clears the six fields but leaves the listeners on their views.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;
import com.belnorex.haile19.view.UISwitchButton;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up by id and casts it to the field's type; a missing id or a wrong
    // type stops binding with an error naming the field.
    view = finder.findRequiredView(source, R.id.switch_broadcast_sayhi, "field 'switch_broadcast_sayhi'");
    target.switch_broadcast_sayhi = finder.castView(view, R.id.switch_broadcast_sayhi, "field 'switch_broadcast_sayhi'");
    view = finder.findRequiredView(source, R.id.layout_system_accost, "field 'layout_system_accost'");
    target.layout_system_accost = finder.castView(view, R.id.layout_system_accost, "field 'layout_system_accost'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.text_memory, "field 'text_memory'");
    target.text_memory = finder.castView(view, R.id.text_memory, "field 'text_memory'");
    view = finder.findRequiredView(source, R.id.text_new_version, "field 'text_new_version'");
    target.text_new_version = finder.castView(view, R.id.text_new_version, "field 'text_new_version'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    // The clickable views are not stored in fields; their description strings name the handler
    // method onclick instead of a field.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(
      new SettingClickListener(
        this, 
        target
      )
    );
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onclick'");
    view.setOnClickListener(
      new SettingLogoutClickListener(
        this, 
        target
      )
    );
    view = finder.findRequiredView(source, R.id.layout_clear_cache, "method 'onclick'");
    view.setOnClickListener(
      new SettingClearCacheClickListener(
        this, 
        target
      )
    );
    view = finder.findRequiredView(source, R.id.layout_check_update, "method 'onclick'");
    view.setOnClickListener(
      new SettingCheckUpdateClickListener(
        this, 
        target
      )
    );
    view = finder.findRequiredView(source, R.id.layout_black, "method 'onclick'");
    view.setOnClickListener(
      new SettingBlackClickListener(
        this, 
        target
      )
    );
    view = finder.findRequiredView(source, R.id.layout_broadcast, "method 'onclick'");
    view.setOnClickListener(
      new SettingBroadcastClickListener(
        this, 
        target
      )
    );
  }

  /**
   * Clears the same six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.switch_broadcast_sayhi = null;
    target.layout_system_accost = null;
    target.title_name = null;
    target.text_memory = null;
    target.text_new_version = null;
    target.tv_version = null;
  }
}
