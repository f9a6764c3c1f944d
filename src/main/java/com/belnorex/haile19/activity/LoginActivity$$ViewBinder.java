/*
 * Binds LoginActivity's views when ButterKnife.bind runs. Each id is looked up in the source with
 * findRequiredView. Four views are cast and stored in the activity's fields. Six clickable views
 * get a debouncing listener that forwards to the activity's single onClick, which branches on the
 * view id. unbind clears the stored fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method the view serves and appears in the error
    // ButterKnife raises when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.loginAccount, "field 'account'");
    target.account = finder.castView(view, R.id.loginAccount, "field 'account'");
    view = finder.findRequiredView(source, R.id.loginPassword, "field 'password'");
    target.password = finder.castView(view, R.id.loginPassword, "field 'password'");
    view = finder.findRequiredView(source, R.id.forget_password_tv, "field 'mForgetPasswordTv' and method 'onClick'");
    target.mForgetPasswordTv = finder.castView(view, R.id.forget_password_tv, "field 'mForgetPasswordTv'");
    // The view just cast into the field also gets the click listener; DebouncingOnClickListener
    // drops a repeated click that lands before ButterKnife re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four ids have no field, so each view is found only to attach the listener.
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.regist, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.WX_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.QQ_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.account = null;
    target.password = null;
    target.mForgetPasswordTv = null;
    target.back = null;
  }
}
