/*
 * Opens AppAdvertActivity with an explicit intent built from the host activity and started through
 * the fragment.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.Intent;

import com.belnorex.haile19.activity.AppAdvertActivity;

class TabMessageAdvertClickListener implements android.view.View.OnClickListener {

    final TabMessageFragment fragment;

    TabMessageAdvertClickListener(TabMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        Intent intent = new Intent(fragment.getActivity(), AppAdvertActivity.class);

        fragment.startActivity(intent);
    }
}
