/*
 * Handles the record thread's messages on the handler's own thread and turns them into view and
 * listener updates.
 */
package com.belnorex.haile19.view.recorder;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class RecordHandler extends Handler {
    final DynamicRecordView view;

    RecordHandler(DynamicRecordView recordView) {
        view = recordView;
    }

    // 子类必须重写此方法，接受数据
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1://handler接收到消息后就会执行此方法
                Log.d("TAG", "开始计时，开始随声音动态图片");

                if (view.recordState == 1) {
                    // Maps elapsed seconds to degrees of arc: maxDuration 60 and recordDuration 15
                    // give 6 * 15 = 90, a quarter circle.
                    int cProgress = (int) ((360f / view.maxDuration) * view.recordDuration);
                    Log.d("TAG", "cProgress=========" + cProgress);
                    view.setRunState(cProgress);
                    view.recordListener.onRecordProgress(view.amplitude, view.recordDuration);
                }
                break;
            // Timeout, which RecordLoopTask sends only after it has set recordState to 0 and
            // clamped recordDuration to maxDuration.
            case 2:
                Log.d("TAG", "========================录音超时");
                view.audioRecorder.stop();
                view.recordThread.interrupt();
                view.recordListener.onRecordTimeout(view.recordDuration);
                view.setDefaultState();
                break;
            default:
                break;
        }
    }
}
