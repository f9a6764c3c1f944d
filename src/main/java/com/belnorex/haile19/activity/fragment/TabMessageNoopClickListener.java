/*
 * Takes a click and does nothing, so the view still counts as clickable but has no action.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

class TabMessageNoopClickListener implements android.view.View.OnClickListener {

    final TabMessageFragment fragment;

    TabMessageNoopClickListener(TabMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
