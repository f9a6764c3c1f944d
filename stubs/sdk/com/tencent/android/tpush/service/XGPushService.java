// Stand-in for the XG push SDK's service (com.tencent.android.tpush.service.XGPushService). No push
// arrives, so the service does nothing.
package com.tencent.android.tpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XGPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
