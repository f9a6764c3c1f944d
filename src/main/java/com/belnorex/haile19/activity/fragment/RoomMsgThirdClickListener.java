/*
 * Forwards clicks that DebouncingOnClickListener allows through to RoomMsgChatFragment.onclick,
 * passing the clicked view so the fragment handles it; the binder field is only held here.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomMsgThirdClickListener extends DebouncingOnClickListener {
    final RoomMsgChatFragment$$ViewBinder binder;
    final RoomMsgChatFragment fragment;

    RoomMsgThirdClickListener(RoomMsgChatFragment$$ViewBinder binder, RoomMsgChatFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onclick(view);
    }
}
