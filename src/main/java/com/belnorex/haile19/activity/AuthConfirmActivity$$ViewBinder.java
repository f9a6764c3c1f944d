/*
 * Connects AuthConfirmActivity to its layout. bind looks up each view by id in source, stores the
 * three annotated fields on the target, and attaches a separate listener object to each clickable
 * view, each holding the target. unbind clears only the fields and leaves the listeners attached.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class AuthConfirmActivity$$ViewBinder<T extends AuthConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = (TextView) finder.castView(view, R.id.title_name, "field 'title_name'");
    view = (View) finder.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head'");
    target.iv_user_head = (ImageView) finder.castView(view, R.id.iv_user_head, "field 'iv_user_head'");
    // The auth head image is both a bound field and a click target, so one lookup serves both.
    view = (View) finder.findRequiredView(source, R.id.iv_auth_head, "field 'iv_auth_head' and method 'onclick'");
    target.iv_auth_head = (ImageView) finder.castView(view, R.id.iv_auth_head, "field 'iv_auth_head'");
    view.setOnClickListener(new AuthConfirmClickListener(this, target));
    // Back, the OK button and the user head row are only click targets and are not stored on the
    // target.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new AuthConfirmClickListener2(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "method 'onclick'");
    view.setOnClickListener(new AuthConfirmClickListener22(this, target));
    view = (View) finder.findRequiredView(source, R.id.rl_user_head, "method 'onclick'");
    view.setOnClickListener(new AuthConfirmClickListener3(this, target));
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.iv_user_head = null;
    target.iv_auth_head = null;
  }
}
