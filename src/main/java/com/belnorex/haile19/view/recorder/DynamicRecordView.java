/*
 * A round press-and-hold record button that draws a filled circle, a small center dot, a ring and
 * a clockwise arc for elapsed time. Pressing prepares and starts the Recorder and launches a
 * RecordLoopTask thread that posts ticks to a RecordHandler. The handler grows the circle,
 * advances the arc and forwards amplitude and duration to the RecordListener. Releasing either
 * discards the file, rejects it as too short, or reports it as finished, while reaching
 * maxDuration ends it through the handler's timeout path. recordState (1 means recording),
 * recordDuration, amplitude and discardRecording are shared with both helpers.
 */
package com.belnorex.haile19.view.recorder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.belnorex.haile19.R;

public class DynamicRecordView extends View {

    private Paint centerPaint;
    private Paint circlePaint;

    private Paint ringPaint;
    private Paint progressPaint;
    private int circleColor;

    private int ringColor;
    private int progressColor;
    private float radius;
    private float initialRadius;
    private float arcRadius;
    private int progress;
    private float strokeWidth;
    private int centerX;

    private int centerY;

    private int fullCircleDegrees = 360;

    int recordState = 0;
    double recordDuration = 0;
    /**
     * Both are in seconds, since the loop adds 0.1 per 100 ms tick; 60 gives a one-minute limit.
     */
    double maxDuration = 60,
            amplitude = 0;
    Recorder audioRecorder;
    Thread recordThread;
    boolean discardRecording = false;

    // 录音监听
    RecordListener recordListener;

    private float touchDownY;
    private Context context;

    public DynamicRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
        this.context = context;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DynamicRecordView, 0, 0);
        // Indices 0 to 4 follow the DynamicRecordView styleable; defaults are an 80 px radius, a
        // 10 px stroke and opaque white for every color.
        radius = arr.getDimension(0, 80);
        initialRadius = radius;
        strokeWidth = arr.getDimension(1, 10);
        circleColor = arr.getColor(2, 0xffffffff);
        ringColor = arr.getColor(3, 0xffffffff);
        progressColor = arr.getColor(4, 0xffffffff);
        // The ring is stroked half a stroke outside the fill, so with radius 80 and stroke 10 it
        // covers 80 to 90 and its inner edge meets the circle.
        arcRadius = radius + strokeWidth / 2;
    }

    private void initPaints() {
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(circleColor);
        centerPaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The center is taken from the current size on each draw, so the view stays centered after
        // a resize.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        canvas.drawCircle(centerX, centerY, radius / 3f, centerPaint);
        canvas.drawCircle(centerX, centerY, (radius + strokeWidth / 2), ringPaint);
        if (progress > 0) {
            RectF oval = new RectF();
            oval.left = (centerX - arcRadius);
            oval.top = (centerY - arcRadius);
            oval.right = (centerX - arcRadius + arcRadius * 2);
            oval.bottom = (centerY - arcRadius + arcRadius * 2);
            // Starts at the top (-90) and sweeps progress degrees clockwise, since progress / 360
            // * 360 equals progress; 180 draws a half circle.
            canvas.drawArc(oval, -90, (float) progress / fullCircleDegrees * 360, false, progressPaint);
        }
    }

    public void setDefaultState() {
        progress = 0;
        setmCircleColor(0xff18c1ff);
        setmRadius(initialRadius);
        setProgress(progress);
    }

    public void setRunState(int cProgress) {
        setmCircleColor(0xffffffff);
        // With the default radius 80 the circle grows to 136 while recording.
        setmRadius(initialRadius * 1.7f);
        setProgress(cProgress);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate may be called from any thread and schedules onDraw.
        postInvalidate();
    }

    public void setmCircleColor(int circleColor) {
        this.circleColor = circleColor;
        circlePaint.setColor(circleColor);
    }

    public void setmRadius(float radius) {
        this.radius = radius;
        // Keeps the arc on the ring's center line for the new radius.
        arcRadius = strokeWidth / 2 + radius;
    }

    public void setAudioRecord(Recorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    private void showToast(String s){
        Toast.makeText(context,s,Toast.LENGTH_LONG).show();
    }

    private void startRecording() {
        recordThread = new Thread(recordTask);
        recordThread.start();
        recordListener.onRecordStart();
    }

    private Runnable recordTask = new RecordLoopTask(this);//这里每隔0.1秒记录了音频振幅的大小，是为了更好实现显示音频动态图效果

    /**
     * Built without a Looper, so the handler binds to the thread that constructs the view, and its
     * messages run there rather than on the record thread.
     */
    Handler handler = new RecordHandler(this);

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("TAG", "MotionEvent.ACTION_DOWN");
                // This reset comes before the state check, so a down during a running recording
                // also restarts the count.
                recordDuration = 0;
                if (recordState != 1) {
                    touchDownY = motionEvent.getY();
                    if (audioRecorder != null) {
                        audioRecorder.prepare();
                        // Set before startRecording, because the loop thread runs only while
                        // recordState is 1.
                        recordState = 1;
                        audioRecorder.start();
                        startRecording();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // After a timeout the loop has already set recordState to 0 and the handler has
                // stopped the recorder, so releasing then does nothing.
                if (recordState == 1) {
                    recordState = 0;
                    audioRecorder.stop();
                    // The interrupt only ends the current sleep; the loop exits because
                    // recordState is already 0.
                    recordThread.interrupt();
                    amplitude = 0;
                    if (discardRecording) {
                        audioRecorder.deleteFile();
                    } else {
                        // recordDuration counts seconds, so a press under 4 seconds is deleted and
                        // reported as cancelled.
                        if(recordDuration<4){
                            showToast("时间太短  录音失败");
                            audioRecorder.deleteFile();
                            recordDuration = 0;
                            setDefaultState();
                            recordListener.onRecordCancel();
                        }else if (recordListener != null) {
                            Log.d("TAG", "222222222222222222222222录音结束");
                            recordListener.onRecordFinish();
                            setDefaultState();
                        }
                    }
                    discardRecording = false;
                }
                break;
        }

        return true;
    }

    /**
     * 录音的监听接口
     */
    public interface RecordListener {
        public void onRecordStart();

        public void onRecordCancel();

        public void onRecordFinish();

        public void onRecordTimeout(double duration);

        public void onRecordProgress(Double amplitude, Double duration);
    }

    public int getRecodeDuration() {
        // The cast truncates: 5.9 seconds gives 5.
        return (int) (recordDuration / 1.0);
    }

}
