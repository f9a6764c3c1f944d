/*
 * Wires the password-entry views: bind looks up the new and repeated password fields by id and
 * stores them on the target activity, then attaches one click listener to the back view and
 * another to the next view, each built from this binder and the target. unbind clears only the two
 * field references and leaves the listeners set.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class ForgetPasswordTwoActivity$$ViewBinder<T extends ForgetPasswordTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_two_new_et, "field 'mNewEt'");
    target.mNewEt = finder.castView(view, R.id.forget_two_new_et, "field 'mNewEt'");
    view = finder.findRequiredView(source, R.id.forget_two_again_et, "field 'mAgainEt'");
    target.mAgainEt = finder.castView(view, R.id.forget_two_again_et, "field 'mAgainEt'");
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view.setOnClickListener(new ForgetPasswordTwoFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forget_two_next_tv, "method 'onViewClick'");
    view.setOnClickListener(new ForgetPasswordTwoSecondClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mNewEt = null;
    target.mAgainEt = null;
  }
}
