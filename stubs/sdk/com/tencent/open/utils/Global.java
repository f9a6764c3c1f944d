// Stand-in for the Tencent open SDK's com.tencent.open.utils.Global: app-wide helpers.
package com.tencent.open.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Global {
    /** The running application's shared preferences of that name. */
    public static SharedPreferences getSharedPreferences(String name, int mode) {
        return getContext().getSharedPreferences(name, mode);
    }

    private static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
