/*
 * Checks external storage and builds time-stamped paths for voice recordings under
 * AppGlobals.voiceDownloadDir.
 */
package com.belnorex.haile19.dialog.voicerecorder;

import android.os.Environment;

import com.belnorex.haile19.AppGlobals;

import java.io.File;

/**
 * Storage checks and file names for voice recordings.
 */
public class VoiceUtil {

    /**
     * True only for MEDIA_MOUNTED, so read-only or removed storage gives false.
     */
    public static boolean haveSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * A new, not yet existing AMR file in the app's voice folder, named by the current time.
     */
    public static File createVoiceFile() {
        File dir = new File(AppGlobals.voiceDownloadDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the path is built and nothing is written, so two calls in one millisecond get the
        // same name.
        return new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
    }
}
