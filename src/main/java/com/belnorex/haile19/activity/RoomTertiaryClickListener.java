/*
 * Routes clicks from a view bound by RoomActivity$$ViewBinder to RoomActivity.onClick, with the
 * ButterKnife DebouncingOnClickListener base dropping taps that follow another debounced click too
 * closely.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomTertiaryClickListener extends DebouncingOnClickListener
{

    final RoomActivity$$ViewBinder binder;
    final RoomActivity activity;

    RoomTertiaryClickListener(RoomActivity$$ViewBinder roomactivity$$viewbinder, RoomActivity roomactivity)
    {
        binder = roomactivity$$viewbinder;
        activity = roomactivity;
    }

    public void doClick(View view)
    {
        activity.onClick(view);
    }
}
