package com.belnorex.haile19.activity;

import com.belnorex.haile19.view.recorder.RecordButton;

/**
 * Sends the recorded clip once recording finishes.
 */
class ChatRecordListener implements RecordButton.RecordListener {
    final ChatActivity activity;

    ChatRecordListener(ChatActivity chatactivity) {
        activity = chatactivity;
    }

    @Override
    public void onRecordFinished() {
        String s = activity.audioRecorder.getFilePath();
        long l = activity.audioRecorder.getDuration();
        // The value 1 is passed as the message kind (voice), together with the file path and
        // duration (ms) read from the recorder.
        activity.sendRequest(1, s, l);
    }
}
