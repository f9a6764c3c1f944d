/*
 * Jumps the message list to its last item, but only when it holds more than four items. For
 * example, 10 items scroll to position 9.
 */
package com.belnorex.haile19.activity.fragment;

class RoomMsgChatScrollToBottomRunnable implements Runnable {
  final RoomMsgChatFragment fragment;

  RoomMsgChatScrollToBottomRunnable(RoomMsgChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    int itemCount = fragment.msgAdapter.getItemCount();
    if (itemCount > 4) {
      fragment.msgLayoutManager.scrollToPosition(itemCount - 1);
    }
  }
}
