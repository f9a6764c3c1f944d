/*
 * Looks up the phone and password inputs in the given source view hierarchy, assigns them to the
 * login screen's fields, and clears them again on unbind.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;
import com.belnorex.haile19.view.PasswordEditText;

public class NewLoginActivity$$ViewBinder<T extends com.belnorex.haile19.activity.NewLoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
            View view;
        // findRequiredView fails with an error naming the field if the id is absent from the
        // layout; castView then casts to the field's declared type, so the password view must be a
        // PasswordEditText.
        view = finder.findRequiredView(source, R.id.text_input_phone, "field 'text_input_phone'");
        target.text_input_phone = finder.castView(view, R.id.text_input_phone, "field 'text_input_phone'");

        view = finder.findRequiredView(source, R.id.text_input_password, "field 'text_input_password'");
        target.text_input_password = finder.castView(view, R.id.text_input_password, "field 'text_input_password'");

    }


    @Override
    public void unbind(T target) {
        // After these fields are nulled, the activity must not touch them until bind runs again.
        target.text_input_phone = null;
        target.text_input_password = null;
    }
}
