/*
 * Opens CallRecordsActivity with an explicit intent built from the host activity and launched
 * through the fragment's startActivity.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.Intent;

import com.belnorex.haile19.activity.CallRecordsActivity;

class TabMessageCallRecordsClickListener implements android.view.View.OnClickListener {

    final TabMessageFragment fragment;

    TabMessageCallRecordsClickListener(TabMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        Intent intent = new Intent(fragment.getActivity(), CallRecordsActivity.class);

        fragment.startActivity(intent);
    }
}
