/*
 * Checks a set of runtime permissions against the app's current grants.
 */
package com.belnorex.haile19.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Tells whether runtime permissions have been granted.
 */
public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        // The application context outlives any Activity passed in, so holding it does not keep
        // that Activity alive.
        this.context = context.getApplicationContext();
    }

    /** true when at least one of the permissions is not granted */
    public boolean lacksPermissions(String... permissions) {
        // With no permissions given, the loop never runs and the result is false. The first
        // missing permission returns true without checking the rest.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
