/*
 * Click listener from RoomActivity$$ViewBinder that forwards its view's clicks to
 * RoomActivity.onClick; ButterKnife's DebouncingOnClickListener calls doClick once for rapid
 * repeated taps.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomActionClickListener extends DebouncingOnClickListener
{

    final RoomActivity$$ViewBinder binder;
    final RoomActivity activity;

    RoomActionClickListener(RoomActivity$$ViewBinder roomactivity$$viewbinder, RoomActivity roomactivity)
    {
        binder = roomactivity$$viewbinder;
        activity = roomactivity;
    }

    public void doClick(View view)
    {
        activity.onClick(view);
    }
}
