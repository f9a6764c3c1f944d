/*
 * A press prepares and starts the Recorder, starts a RecordButtonTask thread that advances
 * recordDuration, and changes the label. Moves only update the discard flag and the label. Release
 * or cancel goes through finishRecording, which stops the recorder and the thread and then either
 * deletes the file or tells the RecordListener. recordState guards each step, so a second press
 * during a take is ignored and a release without a press does nothing.
 */
package com.belnorex.haile19.view.recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

/**
 * Hold-to-talk button: pressing starts the Recorder, releasing stops it and reports the take.
 * Sliding the finger up off the button before releasing discards the take; a take shorter than
 * one second is discarded too.
 */
public class RecordButton extends Button {

    /**
     * Minimum take length in seconds, checked against recordDuration on release: a take of 0.8 s
     * is deleted with a toast, and one of 1.0 s is kept.
     */
    private static final float MIN_DURATION = 1f;

    /** 1 while recording, 0 otherwise; read by the timing thread. */
    int recordState = 0;
    /** Seconds since the press, advanced by RecordButtonTask. */
    float recordDuration = 0f;
    double amplitude = 0;
    /** Set while the finger is off the button: releasing then drops the take. */
    boolean discardRecording = false;
    Recorder audioRecorder;

    private Thread recordThread;
    private RecordListener recordListener;

    public interface RecordListener {
        void onRecordFinished();
    }

    public RecordButton(Context context) {
        super(context);
        setText("按住 说话");
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("按住 说话");
    }

    public void setAudioRecord(Recorder recorder) {
        this.audioRecorder = recorder;
    }

    public void setRecordListener(RecordListener listener) {
        this.recordListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without a recorder the press is consumed but nothing starts. A press while
                // recordState is 1 does not start a second recording or a second thread.
                if (recordState != 1 && audioRecorder != null) {
                    discardRecording = false;
                    audioRecorder.prepare();
                    audioRecorder.start();
                    recordState = 1;
                    recordThread = new Thread(new RecordButtonTask(this));
                    recordThread.start();
                    setText("松开 结束");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (recordState == 1) {
                    // Y is measured from the button's top, so any point above the button (negative
                    // Y) marks the take for discarding, and moving back down clears the mark.
                    discardRecording = event.getY() < 0;
                    setText(discardRecording ? "松开手指 取消发送" : "松开 结束");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recordState == 1) {
                    // ACTION_CANCEL always discards the take, wherever the finger is.
                    finishRecording(event.getAction() == MotionEvent.ACTION_CANCEL);
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this button.
        return true;
    }

    private void finishRecording(boolean cancelled) {
        // Cleared first, so any further UP or CANCEL of this gesture is ignored by onTouchEvent.
        recordState = 0;
        audioRecorder.stop();
        if (recordThread != null) {
            recordThread.interrupt();
        }
        amplitude = 0;
        setText("按住 说话");
        // A discarded take is deleted before its length is looked at, so no too-short toast
        // appears for it.
        if (cancelled || discardRecording) {
            audioRecorder.deleteFile();
        } else if (recordDuration < MIN_DURATION) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            audioRecorder.deleteFile();
        } else if (recordListener != null) {
            recordListener.onRecordFinished();
        }
        // Reset so the next take starts out as kept.
        discardRecording = false;
    }
}
