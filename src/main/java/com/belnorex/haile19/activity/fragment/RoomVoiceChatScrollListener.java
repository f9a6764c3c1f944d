/*
 * Watches scroll states of the voice room message list. It decides whether new messages may
 * auto-scroll to the bottom, and it pauses Glide image loading while the list moves. Unlike the
 * chat page listener, dragging does not close any panels.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class RoomVoiceChatScrollListener extends RecyclerView.OnScrollListener {
  final RoomVoiceChatFragment fragment;

  /**
   * Records whether this listener last resumed or paused Glide, so pauseRequests is sent once
   * across a drag followed by settling.
   */
  boolean glideResumed = true;

  RoomVoiceChatScrollListener(RoomVoiceChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    switch (newState) {
      case RecyclerView.SCROLL_STATE_IDLE:
        //拖动停止后，判断是否可以显示自动滑动
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
          fragment.autoScroll = true;
        } else {
          fragment.autoScroll = false;
        }

        com.bumptech.glide.Glide.with(fragment.getContext()).resumeRequests();
        glideResumed = true;
        break;
      case RecyclerView.SCROLL_STATE_DRAGGING:
        //拖动时
        fragment.autoScroll = false;
        if (glideResumed) {
          com.bumptech.glide.Glide.with(fragment.getContext()).pauseRequests();
          glideResumed = false;
        }
        break;
      case RecyclerView.SCROLL_STATE_SETTLING:
        fragment.autoScroll = false;
        if (glideResumed) {
          com.bumptech.glide.Glide.with(fragment.getContext()).pauseRequests();
          glideResumed = false;
        }
        break;
    }
  }
}
