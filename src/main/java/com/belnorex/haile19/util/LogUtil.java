/*
 * Static logging wrapper that forwards to Logger only after debug mode has been switched on.
 */
package com.belnorex.haile19.util;

import com.orhanobut.logger.Logger;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

public class LogUtil {
    private static String TAG = "App_LOG";
    /**
     * Stays false until initLogger(true) runs, so d, e and json print nothing before that.
     */
    private static boolean isDebug = false;

    public static void initLogger(boolean debug) {
        isDebug = debug;
        // OkHttp debug logging is turned on whatever the flag is.
        OkHttpUtils.getInstance().debug("OkHttpUtils");
        Logger.init(TAG);
    }

    public static void d(String log) {
        if (isDebug) {
            Logger.d((Object) log);
        }
    }


    public static void e(String log) {
        if (isDebug) {
            Logger.e(log, new Object[0]);
        }
    }


    public static void json(String log) {
        if (isDebug) {
            Logger.json(log);
        }
    }
}
