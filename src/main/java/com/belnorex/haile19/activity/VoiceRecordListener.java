/*
 * Handles a finished voice recording on the edit-profile screen. It loads the recorded file into a
 * new MediaPlayer so the duration can be read, and DurationPreparedListener saves the path
 * together with that duration.
 */
package com.belnorex.haile19.activity;

import android.media.MediaPlayer;

import com.belnorex.haile19.dialog.voicerecorder.VoiceRecorderDialog;
import com.belnorex.haile19.util.StringUtil;

import java.io.IOException;

class VoiceRecordListener implements VoiceRecorderDialog.RecordeListener {
    final PersonEditActivity activity;

    VoiceRecordListener(PersonEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void completed(String path) {
        // A blank path is skipped, so no player is created for it.
        if (!StringUtil.isBlank(path)) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new DurationPreparedListener(this, path));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
