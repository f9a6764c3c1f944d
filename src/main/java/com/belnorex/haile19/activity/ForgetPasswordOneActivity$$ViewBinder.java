/*
 * Binds six views of a ForgetPasswordOneActivity to its fields: the phone and code inputs, the
 * get-code, next and back buttons, and the title. The three buttons each get a separate listener
 * object: ForgetPasswordOneFirst, Second and ThirdClickListener, in that order. unbind nulls all
 * six fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class ForgetPasswordOneActivity$$ViewBinder<T extends ForgetPasswordOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_one_phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.forget_one_phone_et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.forget_one_code_et, "field 'mCodeEt'");
    target.mCodeEt = finder.castView(view, R.id.forget_one_code_et, "field 'mCodeEt'");
    // This view is both stored and given a click listener, so the description names the field and
    // the onclick method. The text describes the view in the failure raised when it is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.forget_one_get_code_tv, "field 'mGetCodeTv' and method 'onclick'");
    target.mGetCodeTv = finder.castView(view, R.id.forget_one_get_code_tv, "field 'mGetCodeTv'");
    view.setOnClickListener(new ForgetPasswordOneFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forget_one_next_tv, "field 'mNextTv' and method 'onclick'");
    target.mNextTv = finder.castView(view, R.id.forget_one_next_tv, "field 'mNextTv'");
    view.setOnClickListener(new ForgetPasswordOneSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_name, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new ForgetPasswordOneThirdClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mGetCodeTv = null;
    target.mNextTv = null;
    target.titleTv = null;
    target.back = null;
  }
}
