/*
 * Switches the chat input area as the soft keyboard changes. When the keyboard hides, the emoticon
 * and more panels close and layout_click shows again. When it shows, the window's soft input mode
 * is changed and layout_click is hidden.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.view.inputmethod.InputMethodHelper;

class ChatSoftKeyboardListener implements InputMethodHelper.SoftKeyboardListener {
    final ChatActivity activity;

    ChatSoftKeyboardListener(ChatActivity chatactivity) {
        activity = chatactivity;
    }

    @Override
    public void onKeyboardHidden() {
        activity.ll_emoticon.setVisibility(View.GONE);
        activity.layout_more.setVisibility(View.GONE);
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
