/*
 * Debounced click listener that passes the clicked view to RoomVoiceChatFragment.OnClick. The
 * fragment tells bound views apart itself, because only the view is handed over.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomVoiceChatClickListener extends DebouncingOnClickListener {
  final RoomVoiceChatFragment$$ViewBinder binder;

  final RoomVoiceChatFragment fragment;

  RoomVoiceChatClickListener(RoomVoiceChatFragment$$ViewBinder binder,
                             RoomVoiceChatFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.OnClick(p0);
  }
}
