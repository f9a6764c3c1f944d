/*
 * Forwards debounced clicks to RoomVoiceChatFragment.OnClick. The binder and fragment references
 * are fixed when ButterKnife builds this listener during view binding.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomVoiceChatClickListener4 extends DebouncingOnClickListener {
  final RoomVoiceChatFragment$$ViewBinder binder;

  final RoomVoiceChatFragment fragment;

  RoomVoiceChatClickListener4(RoomVoiceChatFragment$$ViewBinder binder,
                              RoomVoiceChatFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.OnClick(p0);
  }
}
