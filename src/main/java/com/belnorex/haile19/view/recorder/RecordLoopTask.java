/*
 * Body of the record thread. Every 100 ms it adds 0.1 seconds to the view's recordDuration and,
 * unless the recording is being discarded, samples amplitude and posts a progress message (what
 * 1). Once maxDuration is passed it ends the recording and posts a timeout (what 2) instead.
 */
package com.belnorex.haile19.view.recorder;

import android.util.Log;

class RecordLoopTask implements Runnable {
    final DynamicRecordView view;

    RecordLoopTask(DynamicRecordView recordView) {
        view = recordView;
    }

    public void run() {
        Log.d("TAG", "进入录音线程");
        view.recordDuration = 0;
        while (view.recordState == 1) {
            try {
                Thread.sleep(100);
                view.recordDuration += 0.1;
                if (view.recordDuration > view.maxDuration)  {//60秒
                    view.recordState = 0;
                    view.amplitude = 0;
                    view.recordDuration = view.maxDuration;
                    Log.d("TAG", "444444444444444444录音结束");
                    view.handler.sendEmptyMessage(2);
                    break;
                }
                if (!view.discardRecording) {
                    view.amplitude = view.audioRecorder.getAmplitude();
                    Log.d("TAG", "222222222222222---handler之前");
                    view.handler.sendEmptyMessage(1);
                }
            } catch (InterruptedException ex) {
                // An interrupt ends only the current sleep; the loop keeps going until recordState
                // is no longer 1.
                ex.printStackTrace();
            }
        }
    }
}
