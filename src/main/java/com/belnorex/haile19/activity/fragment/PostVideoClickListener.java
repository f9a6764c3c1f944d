package com.belnorex.haile19.activity.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnorex.haile19.activity.PostVideoActivity;

/**
 * Closes the dialog and opens PostVideoActivity from the host activity.
 */
class PostVideoClickListener implements View.OnClickListener {
    final TabDynamicFragment fragment;
    final AlertDialog dialog;

    PostVideoClickListener(TabDynamicFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        Intent intent = new Intent(fragment.getActivity(), PostVideoActivity.class);
        fragment.startActivity(intent);
    }
}
