package com.belnorex.haile19.activity.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.PostVoiceActivity;

/**
 * Posting a voice dynamic is blocked while the user is in a room.
 */
class PostVoiceClickListener implements View.OnClickListener {
    final TabDynamicFragment fragment;
    final AlertDialog dialog;

    PostVoiceClickListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        // Having any current room shows a toast in place of the post screen.
        if (AppGlobals.currentRoom != null) {
            fragment.activity.showToast("您还在房间内无法发动态哦~");
        } else {
            Intent intent = new Intent(fragment.getActivity(), PostVoiceActivity.class);
            fragment.startActivity(intent);
        }
    }
}
