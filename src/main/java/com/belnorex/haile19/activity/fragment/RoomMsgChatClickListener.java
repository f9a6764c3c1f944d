/*
 * Debounced click listener that hands the clicked view to RoomMsgChatFragment.onclick. The
 * fragment is expected to branch on the view's id, since this listener passes nothing else.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomMsgChatClickListener extends DebouncingOnClickListener {
  final RoomMsgChatFragment$$ViewBinder binder;

  final RoomMsgChatFragment fragment;

  RoomMsgChatClickListener(RoomMsgChatFragment$$ViewBinder binder, RoomMsgChatFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onclick(p0);
  }
}
