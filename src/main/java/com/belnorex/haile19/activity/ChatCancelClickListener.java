/*
 * When the bound view is clicked, calls cancel on the chat activity's sayHaiDialog, so the
 * dialog's cancel handling runs rather than a plain dismiss.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class ChatCancelClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatCancelClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sayHaiDialog.cancel();
    }
}
