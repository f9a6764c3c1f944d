/*
 * Runs the voice chat fragment's updateSeatPoints, so the seat refresh can be handed around and
 * scheduled as a Runnable.
 */
package com.belnorex.haile19.activity.fragment;

class RoomRefreshRunnable implements Runnable {
    final RoomVoiceChatFragment fragment;

    RoomRefreshRunnable(RoomVoiceChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateSeatPoints();
    }
}
