/*
 * Keeps the chat list's scrolling in step with the activity. While the list moves, it pauses Glide
 * image loading and clears sayHiEnabled, and when a drag starts it also hides the input panels.
 * When the list goes idle, it resumes loading and sets sayHiEnabled only if the last item is fully
 * shown.
 */
package com.belnorex.haile19.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ChatScrollListener extends RecyclerView.OnScrollListener {
    final ChatActivity activity;
    /**
     * True while Glide requests are running. It starts true so the first movement pauses them, the
     * pause happens once per movement, and only the idle state sets it back.
     */
    boolean pendingResume = true;

    ChatScrollListener(ChatActivity chatactivity) {
        activity = chatactivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int i) {
        super.onScrollStateChanged(recyclerview, i);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
        // The state codes are RecyclerView's idle (0), dragging (1) and settling (2).
        switch (i) {
            case 0: {
                // idle: remember whether the last item is fully visible
                int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // Example: with 20 items, a fully visible position 19 gives true, while position
                // 18 as the last complete item gives false.
                activity.sayHiEnabled = lastVisible == itemCount - 1;
                com.bumptech.glide.Glide.with(activity).resumeRequests();
                pendingResume = true;
                break;
            }
            case 1:
                activity.sayHiEnabled = false;
                if (pendingResume) {
                    com.bumptech.glide.Glide.with(activity).pauseRequests();
                    pendingResume = false;
                }
                activity.hideInputPanels();
                break;
            case 2:
                activity.sayHiEnabled = false;
                if (pendingResume) {
                    com.bumptech.glide.Glide.with(activity).pauseRequests();
                    pendingResume = false;
                }
                break;
            default:
                break;
        }
    }
}
