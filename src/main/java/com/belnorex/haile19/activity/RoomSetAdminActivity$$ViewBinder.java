/*
 * Butter Knife view binder for RoomSetAdminActivity. bind finds each required view by id, casts it
 * and stores the title, the host and admin row layouts and the set-admin button in the target. It
 * sends clicks on that button and on back to Click through debouncing listeners. unbind nulls the
 * four stored fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class RoomSetAdminActivity$$ViewBinder<T extends RoomSetAdminActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.layout_host, "field 'layout_host'");
    target.layout_host = finder.castView(view, R.id.layout_host, "field 'layout_host'");
    view = finder.findRequiredView(source, R.id.layout_admin, "field 'layout_admin'");
    target.layout_admin = finder.castView(view, R.id.layout_admin, "field 'layout_admin'");
    // A single lookup both stores btn_setting_admin and attaches its click listener.
    view = finder.findRequiredView(source, R.id.btn_setting_admin, "field 'btn_setting_admin' and method 'Click'");
    target.btn_setting_admin = finder.castView(view, R.id.btn_setting_admin, "field 'btn_setting_admin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // back is found only to attach a listener and has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.layout_host = null;
    target.layout_admin = null;
    target.btn_setting_admin = null;
  }
}
