// Stand-in for the Tencent IM SDK (com.tencent.TIMOfflinePushListener).
package com.tencent;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
