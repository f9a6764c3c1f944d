/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (ShareSDK is not served by any
 * registry). Holds the signed-in account of one platform in the app's SharedPreferences.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

public class PlatformDb {
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_USER_ICON = "userIcon";

    private final SharedPreferences prefs;

    PlatformDb(Context context, String platformName) {
        prefs = context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    public String getUserId() {
        return prefs.getString(KEY_USER_ID, "");
    }

    public String getUserName() {
        return prefs.getString(KEY_USER_NAME, "");
    }

    /**
     * Holds a local file path (or "") in this stub, not the platform's avatar URL as in ShareSDK.
     */
    public String getUserIcon() {
        return prefs.getString(KEY_USER_ICON, "");
    }

    void putAccount(String userId, String userName, String userIcon) {
        prefs.edit()
                .putString(KEY_USER_ID, userId)
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_USER_ICON, userIcon)
                .apply();
    }

    void removeAccount() {
        prefs.edit().clear().apply();
    }
}
