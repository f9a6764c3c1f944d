/*
 * Calls jumpToNext with no condition, unlike DelayedJumpRunnable, which first checks clickStatus.
 */
package com.belnorex.haile19.activity;

class JumpToNextRunnable implements Runnable {
    final StartActivity activity;

    JumpToNextRunnable(StartActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.jumpToNext();
    }

}
