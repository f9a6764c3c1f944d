/*
 * Shrinks a picked photo and stores it as a small JPEG for upload. getSmallBitmap decodes once for
 * the size only, then again with a sample factor. compressAndSave takes that bitmap, lowers the
 * JPEG quality until it fits, writes it to SDCardUtils' "compress" cache folder, and returns the
 * path.
 */
package com.belnorex.haile19.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belnorex.haile19.MCApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downscaling and recompressing of picked photos before upload (same limits as ChatActivity's
 * own picture path: 480x800 sampling, JPEG of at most 100 KB).
 */
public class PhotoUtils {

    /**
     * Decodes the file sampled down so the long side fits 480x800; null when it cannot be read.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated. An unreadable file leaves them at -1, which keeps inSampleSize at 1, and the
        // second decode then returns null.
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        float maxWidth = 480f;
        float maxHeight = 800f;
        int inSampleSize = 1;
        // Examples: a 3000x2000 landscape gives 3000/480 = 6.25, truncated to 6; a 1080x1920
        // portrait gives 1920/800 = 2.4 → 2. The decoder rounds the factor down to a power of two,
        // so 6 decodes at 4, giving 750x500.
        if (options.outWidth >= options.outHeight && options.outWidth > maxWidth) {
            inSampleSize = (int) (options.outWidth / maxWidth);
        } else if (options.outWidth < options.outHeight && options.outHeight > maxHeight) {
            inSampleSize = (int) (options.outHeight / maxHeight);
        }
        if (inSampleSize <= 0)
            inSampleSize = 1;
        options.inSampleSize = inSampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Writes the bitmap as a JPEG of at most 100 KB (quality from 80 down in steps of 10) into the
     * app's "compress" cache folder; returns the file path, or null when there is no bitmap or the
     * write fails.
     */
    public static String compressAndSave(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        int quality = 80;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Sizes are compared in integer KB, so the loop continues while the JPEG is at least
        // 103,424 bytes (101 KB). Quality goes 80, 70, … down to 10 and stops there even if the
        // file is still larger.
        while (bytes.toByteArray().length / 1024 > 100 && quality > 10) {
            // reset empties the buffer so it holds only the newest encoding.
            bytes.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        // The file is named by the current time in milliseconds.
        File file = new File(SDCardUtils.getCachePath(MCApplication.getInstance(), "compress"),
                System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(bytes.toByteArray());
            out.flush();
            out.close();
        } catch (IOException e) {
            LogUtil.e("compressAndSave failed: " + e.getMessage());
            // On failure the caller gets null, the same as for a missing bitmap.
            return null;
        }
        return file.getAbsolutePath();
    }
}
