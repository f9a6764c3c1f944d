/*
 * Mirrors the soft keyboard in DynamicInfoActivity's input area. When the keyboard hides, the
 * emoticon grid closes and layout_click shows. When it shows, the window's soft input mode is
 * changed and layout_click is hidden.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.view.inputmethod.InputMethodHelper;

class DynamicInfoSoftKeyboardListener implements InputMethodHelper.SoftKeyboardListener {
    final DynamicInfoActivity activity;

    DynamicInfoSoftKeyboardListener(DynamicInfoActivity dynamicinfoactivity) {
        activity = dynamicinfoactivity;
    }

    @Override
    public void onKeyboardHidden() {
        activity.gv_emoticon.setVisibility(View.GONE);
        activity.layout_click.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardHeightChanged(int i) {
    }

    @Override
    public void onKeyboardShown() {
        activity.getWindow().setSoftInputMode(48);
        activity.layout_click.setVisibility(View.GONE);
    }
}
