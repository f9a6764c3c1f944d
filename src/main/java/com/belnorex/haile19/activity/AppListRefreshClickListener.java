/*
 * Handles a view click on the app list screen by asking the activity to show its popup advert;
 * nothing else happens on this click.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class AppListRefreshClickListener implements View.OnClickListener {
    final AppListActivity activity;

    AppListRefreshClickListener(AppListActivity applistactivity) {
        activity = applistactivity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopupAd();
    }
}
