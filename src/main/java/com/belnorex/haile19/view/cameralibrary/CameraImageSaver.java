/*
 * Writes a bitmap as a JPEG at quality 90 into the directory named by AppGlobals.picDownloadDir,
 * creating it first when absent, and returns the file's absolute path, or null on an I/O failure.
 */
package com.belnorex.haile19.view.cameralibrary;

import android.graphics.Bitmap;

import com.belnorex.haile19.AppGlobals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves photos taken with the camera view as JPEG files in the app's picture folder.
 */
public class CameraImageSaver {

    /**
     * @return the path of the saved file, or null when it could not be written
     */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = new File(AppGlobals.picDownloadDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp keeps names apart; two saves in the same millisecond share one
        // name.
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The finally block still closes the stream after this return value is chosen.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // Already written or failed above.
                }
            }
        }
    }
}
