/*
 * Reads manifest meta-data and reports device identifiers. Every meta-data getter goes through
 * metaData, which never returns null, so the typed getters fall back to Bundle defaults. The
 * getters without a context argument read from MCApplication's instance.
 */
package com.belnorex.haile19.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.belnorex.haile19.MCApplication;

/**
 * Manifest meta-data of the application and facts about the device.
 */
public class SystemUtil {

    /** meta-data that names the distribution channel (the key TalkingData reads too) */
    public static final String CHANNEL_KEY = "TD_CHANNEL_ID";

    /**
     * A missing package entry and a manifest without meta-data both give an empty Bundle, so
     * callers can read keys without null checks.
     */
    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /** the application's meta-data value as text, or null when it is absent */
    public static String getMetaDataString(String key) {
        Object value = metaData(MCApplication.getInstance()).get(key);
        // Manifest values that look like numbers are stored as Integer or Float, so String.valueOf
        // turns them back into text: a value of 1001 comes back as "1001".
        return value == null ? null : String.valueOf(value);
    }

    public static boolean getMetaDataBoolean(String key) {
        // Bundle.getBoolean returns false when the key is absent or holds another type.
        return metaData(MCApplication.getInstance()).getBoolean(key);
    }

    public static int getMetaDataInteger(String key) {
        // Returns 0 when the key is absent or does not hold an Integer.
        return metaData(MCApplication.getInstance()).getInt(key);
    }

    /** the distribution channel from the manifest, or null */
    public static String getAppMetaData(Context context) {
        // Same lookup and text conversion as getMetaDataString, but using the caller's context and
        // the fixed channel key.
        Object value = metaData(context).get(CHANNEL_KEY);
        return value == null ? null : String.valueOf(value);
    }

    /** the device's ANDROID_ID */
    public static String getUDID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes "".
        return id == null ? "" : id;
    }

    /** the Wi-Fi MAC address as the system reports it, or "" when it is not readable */
    public static String getMacAddress(Context context) {
        try {
            // Uses the application context for the system service, so no Activity is held.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** maker and model, e.g. "Xiaomi MI 8" */
    public static String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Android version, e.g. "9" */
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
