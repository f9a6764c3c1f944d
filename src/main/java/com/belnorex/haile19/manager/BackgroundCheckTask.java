/*
 * Runs after the pause delay and marks the app as background only if no activity has resumed since
 * that pause, logging which case it found.
 */
package com.belnorex.haile19.manager;

import android.util.Log;

class BackgroundCheckTask implements Runnable {
    final AppForegroundWatcher watcher;

    BackgroundCheckTask(AppForegroundWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        if (watcher.resumed && watcher.paused) {
            watcher.resumed = false;
            Log.i(AppForegroundWatcher.TAG, "went background");
        } else {
            Log.i(AppForegroundWatcher.TAG, "still foreground");
        }
    }
}
