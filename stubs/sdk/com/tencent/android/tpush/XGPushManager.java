// Stand-in for the XG push SDK (com.tencent.android.tpush.XGPushManager). There is no push service
// here: registration always succeeds and hands back this install's device token.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    private static final String token = UUID.randomUUID().toString().replace("-", "");

    /** Calls back onSuccess(token, 0) on the main thread. */
    public static void registerPush(Context context, String account, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
    }

    /** Push statistics are not kept. */
    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityStoped(Activity activity) {
    }
}
