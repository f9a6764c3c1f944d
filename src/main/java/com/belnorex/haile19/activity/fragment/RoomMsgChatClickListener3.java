/*
 * Debounced listener whose only job is to pass the clicked view to RoomMsgChatFragment.onclick.
 * Handling of the click is therefore shared with the fragment's other bound views.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomMsgChatClickListener3 extends DebouncingOnClickListener {
  final RoomMsgChatFragment$$ViewBinder binder;

  final RoomMsgChatFragment fragment;

  RoomMsgChatClickListener3(RoomMsgChatFragment$$ViewBinder binder, RoomMsgChatFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onclick(p0);
  }
}
