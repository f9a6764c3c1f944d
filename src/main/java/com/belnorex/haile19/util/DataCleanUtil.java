/*
 * Measures and empties the app's cache folders for the settings screen. getTotalCacheSize sums six
 * places through the recursive getFolderSize and formats the total with getFormatSize. The clean
 * methods each empty one place through deleteContents. Clearing everything that is counted takes
 * cleanInternalCache, cleanExternalCache, and cleanCustomCache for each of the four AppGlobals
 * folders.
 */
package com.belnorex.haile19.util;

import android.content.Context;
import android.os.Environment;

import com.belnorex.haile19.AppGlobals;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's caches: the internal and external cache folders and the download
 * folders named in AppGlobals.
 */
public class DataCleanUtil {

    /**
     * Total size of everything the settings screen clears, as text such as "12.5MB".
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null; getFolderSize counts null or a missing path as 0.
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        size += getFolderSize(new File(AppGlobals.picDownloadDir));
        size += getFolderSize(new File(AppGlobals.apkDownloadDir));
        size += getFolderSize(new File(AppGlobals.voiceDownloadDir));
        size += getFolderSize(new File(AppGlobals.videoDownloadDir));
        return getFormatSize(size);
    }

    /** /data/data/(package)/cache */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /** /mnt/sdcard/Android/data/(package)/cache */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /** empties the folder at filePath and keeps the folder itself */
    public static void cleanCustomCache(String filePath) {
        if (filePath != null) {
            deleteContents(new File(filePath));
        }
    }

    /**
     * Children are deleted depth-first, so each subfolder is already empty when delete is called
     * on it. dir itself is kept. A file that cannot be deleted is logged and the rest are still
     * tried.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error or when the folder cannot be read.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            if (!child.delete()) {
                LogUtil.d("cannot delete " + child);
            }
        }
    }

    /**
     * A plain file counts its length, and a folder sums its children recursively.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** B, KB, MB or GB with up to two decimals */
    private static String getFormatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Example: 13,107,200 bytes → 12,800 → 12.5 with unit MB, printed "12.50MB"; 500 bytes
        // stays "500B" with no decimals. The loop stops at GB, so 2 TB shows as "2048.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // new BigDecimal(double) keeps the exact binary value, which setScale then rounds half up.
        return new BigDecimal(value).setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
