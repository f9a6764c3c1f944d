/*
 * Feeds recorder events into PostVoiceActivity: progress updates the volume display and the
 * seconds label, and both finishing and timing out store the file path and duration and then
 * switch to the commit state.
 */
package com.belnorex.haile19.activity;

import android.util.Log;

import com.belnorex.haile19.R;
import com.belnorex.haile19.view.recorder.DynamicRecordView;

class PostVoiceRecordCallback implements DynamicRecordView.RecordListener {
    final PostVoiceActivity activity;

    PostVoiceRecordCallback(PostVoiceActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onRecordFinish() {
      activity.voicePath = activity.audioRecorder.getFilePath();
      // On a normal finish the duration is taken from the record view; on a timeout it comes from
      // the callback argument.
      activity.voiceDuration = activity.dynamicRecordView.getRecodeDuration();
      activity.img_voice_dynamic.setImageResource(R.drawable.voice1);
      Log.d("TAG", "path========" + activity.voicePath + "----");
      activity.showCommitState();
    }

    @Override
    public void onRecordStart() {
    }

    @Override
    public void onRecordProgress(Double volume, Double duration) {
      activity.updateVolume(volume);
      // The cast truncates, so 3.7 seconds becomes 3 and the label reads 3″.
      int s = (int) (duration / 1);
      activity.voiceDuration = s;
      activity.durationTv.setText(s + "″");
    }

    @Override
    public void onRecordTimeout(double voiceDuration) {
      activity.voicePath = activity.audioRecorder.getFilePath();
      activity.img_voice_dynamic.setImageResource(R.drawable.voice1);
      // The same truncation applies here, so a timeout at 59.9 seconds is stored and shown as 59.
      int s = (int) (voiceDuration / 1);
      activity.voiceDuration = s;
      activity.durationTv.setText(s + "″");
      activity.showCommitState();
    }

    @Override
    public void onRecordCancel() {
      // Only the label is reset; voicePath and voiceDuration keep their last values.
      activity.durationTv.setText("0″");
    }

  }
