/*
 * Every notification shares the fixed id notifyId, so a new message replaces the shown one instead
 * of stacking, and cancelNotification removes it. notifyNewMessage posts only when
 * AppForegroundWatcher reports no resumed activity, the message is not the user's own, and its
 * receive option is not ReceiveNotNotify. Tapping the notification opens MainActivity with
 * SINGLE_TOP and CLEAR_TOP. This reuses an instance already on top and clears activities above an
 * existing one.
 */
package com.belnorex.haile19.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.tencent.TIMConversationType;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMMessage;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.MainActivity;

import java.util.Observable;
import java.util.Observer;

/**
 * 全局Im消息通知
 * Observes every IM message (ChatManager registers it with ImObservable): a one-to-one message
 * tells the message list to refresh (RECEIVE_PRIVATE_MESSAGE) and, in the background, posts a
 * notification.
 */
public class IMManager implements Observer {

    private static int notifyCount ;

    private static IMManager instance = new IMManager();
    private final int notifyId = 1000;

    private IMManager(){
    }

    public static IMManager getInstance(){
        return instance;
    }

    public void notifyNewMessage(TIMMessage message) {
        if (message == null)
            return;

        // Group conversations pass this test too, but update forwards only C2C messages, so
        // through update only one-to-one messages notify.
        if (!AppForegroundWatcher.getInstance().isResumed() &&
                (message.getConversation().getType() == TIMConversationType.Group ||
                        message.getConversation().getType() == TIMConversationType.C2C) &&
                !message.isSelf()) {
            if (message.getRecvFlag() != TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
                String title = MCApplication.getInstance().getResources().getString(R.string.app_name);
                NotificationManager nm = (NotificationManager) MCApplication.getInstance().getSystemService(MCApplication.getInstance().NOTIFICATION_SERVICE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(MCApplication.getInstance());
                Intent notificationIntent = new Intent(MCApplication.getInstance(), MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 means every notification reuses the same PendingIntent to
                // MainActivity; Android 12+ wants its mutability stated.
                PendingIntent pi = PendingIntent.getActivity(MCApplication.getInstance(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                builder.setContentTitle(title)
                        .setContentText("你收到了一条新消息")
                        .setContentIntent(pi)
                        .setTicker(title + ":你收到了一条新消息")
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(-1).setSmallIcon(R.drawable.logo);
                Notification n = builder.build();
                // Auto-cancel removes the notification once the user taps it.
                n.flags |= Notification.FLAG_AUTO_CANCEL;
                nm.notify(notifyId, n);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Other data, including group messages, is ignored. The refresh broadcast is sent whether
        // or not the app is in the foreground, before the notification check.
        if (data instanceof TIMMessage && ((TIMMessage) data).getConversation().getType() == TIMConversationType.C2C) {
            MCApplication.getInstance().sendBroadcast(new Intent("com.langu.aiai.RECEIVE_PRIVATE_MESSAGE"));
            notifyNewMessage((TIMMessage) data);
        }
    }

    /**
     * Cancels only the single id this class posts under.
     */
    public void cancelNotification() {
        NotificationManager nm = (NotificationManager) MCApplication.getInstance().getSystemService(MCApplication.getInstance().NOTIFICATION_SERVICE);
        nm.cancel(notifyId);
    }
}
