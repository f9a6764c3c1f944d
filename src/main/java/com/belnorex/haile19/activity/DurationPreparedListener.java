/*
 * After a MediaPlayer has loaded a recorded voice file, this listener saves the file path and its
 * duration through VoiceSaveRequest for the edit-profile activity.
 */
package com.belnorex.haile19.activity;

import android.media.MediaPlayer;

import com.belnorex.haile19.task.VoiceSaveRequest;

class DurationPreparedListener implements MediaPlayer.OnPreparedListener {
    final VoiceRecordListener recordListener;
    final String path;

    DurationPreparedListener(VoiceRecordListener recordListener, String path) {
        this.recordListener = recordListener;
        this.path = path;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // getDuration is valid only once the player is prepared, and its value is in milliseconds.
        new VoiceSaveRequest(recordListener.activity).save(path, mp.getDuration());
    }
}
