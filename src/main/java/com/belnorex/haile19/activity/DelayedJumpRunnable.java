/*
 * Moves on to the next screen unless clickStatus already equals "click".
 */
package com.belnorex.haile19.activity;

class DelayedJumpRunnable implements Runnable {
    final StartActivity activity;

    DelayedJumpRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // clickStatus must be non-null here, since equals is called on it.
        if (!activity.clickStatus.equals("click")) {
            activity.jumpToNext();
        }
    }
}
