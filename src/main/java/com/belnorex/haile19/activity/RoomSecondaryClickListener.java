/*
 * Click listener created by RoomActivity$$ViewBinder whose doClick passes the view to
 * RoomActivity.onClick; ButterKnife's DebouncingOnClickListener lets only the first of several
 * quick taps through.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomSecondaryClickListener extends DebouncingOnClickListener
{

    final RoomActivity$$ViewBinder binder;
    final RoomActivity activity;

    RoomSecondaryClickListener(RoomActivity$$ViewBinder roomactivity$$viewbinder, RoomActivity roomactivity)
    {
        binder = roomactivity$$viewbinder;
        activity = roomactivity;
    }

    public void doClick(View view)
    {
        activity.onClick(view);
    }
}
