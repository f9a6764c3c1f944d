/*
 * Smoothly scrolls the chat list to its last item, but only when the adapter holds more than five
 * items; with five or fewer the list does not move.
 */
package com.belnorex.haile19.activity;

class ScrollToBottomRunnable implements Runnable {
    final ChatActivity activity;

    ScrollToBottomRunnable(ChatActivity chatactivity) {
        activity = chatactivity;
    }

    @Override
    public void run() {
        if (activity.chatAdapter.getItemCount() > 5) {
            activity.recyclerview_list.smoothScrollToPosition(activity.chatAdapter.getItemCount() - 1);
        }
    }
}
