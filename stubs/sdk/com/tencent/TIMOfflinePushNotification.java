// Stand-in for the Tencent IM SDK (com.tencent.TIMOfflinePushNotification). Messages wait in the IM
// relay until the user's next poll, so this stand-in never makes an offline push of its own.
package com.tencent;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class TIMOfflinePushNotification {
    private final TIMGroupReceiveMessageOpt opt;
    private final String title;
    private final String content;

    TIMOfflinePushNotification(TIMGroupReceiveMessageOpt opt, String title, String content) {
        this.opt = opt;
        this.title = title;
        this.content = content;
    }

    public TIMGroupReceiveMessageOpt getGroupReceiveMsgOpt() {
        return opt;
    }

    /** Posts the push as a system notification with the given small icon. */
    public void doNotify(Context context, int iconId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("im", "IM", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "im");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(iconId).setContentTitle(title).setContentText(content).setAutoCancel(true);
        nm.notify(title.hashCode(), builder.build());
    }
}
