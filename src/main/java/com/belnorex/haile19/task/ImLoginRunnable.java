/*
 * Logs the current user in to IM through ChatManager, using the user id as text and the user's
 * usersig.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.model.UserModel;

/**
 * Logs the current user in to IM on the main thread once auto-login has finished; the IM
 * callbacks then broadcast LOGIN_SUCCES or LOGIN_FAIL.
 */
class ImLoginRunnable implements Runnable {

    final AutoLoginTask task;

    ImLoginRunnable(AutoLoginTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        UserModel user = AppGlobals.getCurrentUser();
        // The current user must already be set when this runs; the id is sent as decimal text, so
        // 1024 becomes "1024".
        ChatManager.getInstance().loginIm("" + user.getUserId(), user.getUsersig());
    }
}
