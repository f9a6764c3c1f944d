/*
 * Resolves named cache subfolders, preferring external storage, and creates them when missing.
 */
package com.belnorex.haile19.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Locations on external storage.
 */
public class SDCardUtils {

    /**
     * A folder named dirName in the app's external cache (the internal cache when no external
     * storage is mounted), created when missing; the path ends with "/".
     */
    public static String getCachePath(Context context, String dirName) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = context.getExternalCacheDir();
        }
        // getExternalCacheDir can be null even when storage is mounted, so this also covers that
        // case.
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, dirName);
        // A failed mkdirs is only logged and the path is still returned. Example: base ".../cache"
        // and "compress" give ".../cache/compress/".
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.e("cannot create " + dir);
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
