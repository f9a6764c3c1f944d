/*
 * Counter updater for DynamicEditActivity. After each change it writes the Editable's full length,
 * as a decimal string, into tvDynamicTextLength; the other two callbacks are empty.
 */
package com.belnorex.haile19.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the post text holds in the counter under the edit box.
 */
class PostTextWatcher implements TextWatcher {
    final DynamicEditActivity activity;

    PostTextWatcher(DynamicEditActivity dynamicEditActivity) {
        activity = dynamicEditActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence c, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence c, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // length counts UTF-16 chars, so a character outside the basic plane adds 2.
        activity.tvDynamicTextLength.setText(String.valueOf(s.length()));
    }
}
