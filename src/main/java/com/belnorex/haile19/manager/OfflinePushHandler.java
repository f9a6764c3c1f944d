/*
 * Handles offline pushes from the IM SDK, registered only in the main process by
 * ChatManager.init2. It shows a push with the app logo only when its receive option is
 * ReceiveAndNotify; other options are dropped without a notification.
 */
package com.belnorex.haile19.manager;

import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMOfflinePushListener;
import com.tencent.TIMOfflinePushNotification;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;

class OfflinePushHandler implements TIMOfflinePushListener {
    final ChatManager manager;

    OfflinePushHandler(ChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleNotification(TIMOfflinePushNotification notification) {
        if (notification.getGroupReceiveMsgOpt() == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {
            notification.doNotify(MCApplication.getInstance(), R.drawable.logo);
        }
    }
}
