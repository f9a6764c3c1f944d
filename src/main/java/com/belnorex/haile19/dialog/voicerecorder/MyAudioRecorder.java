package com.belnorex.haile19.dialog.voicerecorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to one AMR-NB file at a fixed path.
 */
public class MyAudioRecorder implements RecordStrategy {

    private final String filePath;
    private final boolean deleteOld;
    private MediaRecorder recorder;
    private boolean recording = false;

    /**
     * @param filePath  where the recording is written
     * @param deleteOld whether start() first removes a file already at that path
     */
    public MyAudioRecorder(String filePath, boolean deleteOld) {
        this.filePath = filePath;
        this.deleteOld = deleteOld;
    }

    @Override
    public void ready() {
        if (deleteOld) {
            deleteOldFile();
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(filePath);
    }

    @Override
    public void start() {
        if (recording) {
            return;
        }
        if (recorder == null) {
            ready();
        }
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (IOException e) {
            e.printStackTrace();
            release();
        } catch (RuntimeException e) {
            // No microphone, or it is held by another app.
            e.printStackTrace();
            release();
        }
    }

    @Override
    public void stop() {
        if (recorder == null) {
            return;
        }
        if (recording) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when nothing was captured; the file is then unusable.
                e.printStackTrace();
            }
        }
        release();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        recording = false;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public double getAmplitude() {
        return recording ? recorder.getMaxAmplitude() : 0;
    }

    @Override
    public void deleteOldFile() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }
}
