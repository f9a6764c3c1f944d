/*
 * Connects RegisterActivity's annotated fields to the views in its layout and sends clicks on the
 * back, get-code and register views to the activity's single onViewClick handler. bind looks up
 * each view by id, casts it to the field's declared type and assigns it. unbind later clears those
 * fields. bind has to run after the layout is set, because every lookup is required.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class RegisterActivity$$ViewBinder<T extends com.belnorex.haile19.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the layout has no view
    // with this id, so a renamed id shows up at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'edit_password'");
    target.edit_password = finder.castView(view, R.id.edit_password, "field 'edit_password'");
    view = finder.findRequiredView(source, R.id.edit_ensure_password, "field 'edit_ensure_password'");
    target.edit_ensure_password = finder.castView(view, R.id.edit_ensure_password, "field 'edit_ensure_password'");
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onViewClick'");
    target.btn_get_code = finder.castView(view, R.id.btn_get_code, "field 'btn_get_code'");
    // ButterKnife's debouncing listener drops further clicks until the next frame, so a quick
    // double tap reaches onViewClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onViewClick'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_protocol, "field 'text_protocol'");
    target.text_protocol = finder.castView(view, R.id.text_protocol, "field 'text_protocol'");
    view = finder.findRequiredView(source, R.id.check_protocol, "field 'check_protocol'");
    target.check_protocol = finder.castView(view, R.id.check_protocol, "field 'check_protocol'");
    // The back view only gets a listener and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.edit_phone = null;
    target.edit_code = null;
    target.edit_password = null;
    target.edit_ensure_password = null;
    target.btn_get_code = null;
    target.btn_register = null;
    target.text_protocol = null;
    target.check_protocol = null;
  }
}
