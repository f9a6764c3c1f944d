/*
 * Scrolls the voice room message list to its last item, only when it has more than four items. For
 * example, 6 items scroll to position 5.
 */
package com.belnorex.haile19.activity.fragment;

class RoomVoiceChatScrollToBottomRunnable implements Runnable {
  final RoomVoiceChatFragment fragment;

  RoomVoiceChatScrollToBottomRunnable(RoomVoiceChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    int itemCount = fragment.chatAdapter.getItemCount();
    if (itemCount > 4) {
      fragment.messageLayoutManager.scrollToPosition(itemCount - 1);
    }
  }
}
