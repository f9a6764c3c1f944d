/*
 * Forwards debounced clicks on a bound RoomSetAdminActivity view to its Click method. The view
 * argument lets Click work out which control was pressed.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomSetAdminClickListener extends DebouncingOnClickListener {
    final RoomSetAdminActivity$$ViewBinder binder;
    final RoomSetAdminActivity activity;

    RoomSetAdminClickListener(RoomSetAdminActivity$$ViewBinder viewBinder, RoomSetAdminActivity activity2) {
        binder = viewBinder;
        activity = activity2;
    }

    @Override
    public void doClick(View view) {
        activity.Click(view);
    }
}
