/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (ShareSDK is not served by any
 * registry). Hands out the platforms by name; their callbacks run on the main thread.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context appContext;

    /**
     * There is no SDK to start; only the context is kept for getPlatform.
     */
    public static void initSDK(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Drops the callbacks not yet delivered.
     */
    public static void stopSDK(Context context) {
        HANDLER.removeCallbacksAndMessages(null);
    }

    /**
     * Web sign-in would leave cookies behind; the local account uses none.
     */
    public static void removeCookieOnAuthorize(boolean remove) {
    }

    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ(appContext);
        } else if (QZone.NAME.equals(name)) {
            return new QZone(appContext);
        } else if (Wechat.NAME.equals(name)) {
            return new Wechat(appContext);
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(appContext);
        }
        return null;
    }

    static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
