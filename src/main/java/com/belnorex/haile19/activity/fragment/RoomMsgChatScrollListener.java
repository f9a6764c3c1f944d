/*
 * Watches scroll states of the message list. It decides whether new messages may auto-scroll to
 * the bottom, and it pauses Glide image loading while the list moves. Idle resumes loading, and
 * dragging also hides the input panels.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class RoomMsgChatScrollListener extends RecyclerView.OnScrollListener {
  final RoomMsgChatFragment fragment;

  /**
   * Records whether this listener last resumed or paused Glide, so pauseRequests is sent once when
   * dragging turns into settling.
   */
  boolean glideResumed = true;

  RoomMsgChatScrollListener(RoomMsgChatFragment fragment) {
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
        // Only dragging closes the panels; a fling that is already settling leaves them open.
        fragment.hidePanels();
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
