/*
 * Drives the hardware camera and a MediaRecorder behind a full-size SurfaceView, with a capture
 * button and a cancel label built in code. The camera opens only once resume has been called and
 * the preview surface exists, whichever comes second; pause and surface loss release it. Touches
 * on the capture button are split by time: touch down posts startRecording for LONG_PRESS ms, and
 * lifting before then removes it and takes a picture instead. busy and recording keep a picture
 * and a recording from overlapping, and every outcome reaches the host through RecordCallback.
 */
package com.belnorex.haile19.view.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * Camera screen for short videos and photos: the back camera's preview fills the view, with a
 * round capture button at the bottom and a cancel button beside it. A tap on the capture button
 * takes a photo; holding it records a video until it is released or the maximum length is
 * reached. A take shorter than one second is dropped.
 */
public class P2PCameraView extends FrameLayout implements SurfaceHolder.Callback {

    /** What the screen hosting the camera view is told. */
    public interface RecordCallback {
        /** The user cancelled. */
        void onQuit();

        /** A video was recorded to the given file. */
        void onVideoRecorded(String path);

        /** A photo was taken. */
        void onPictureTaken(Bitmap bitmap);

        /** The camera is ready: the screen may show its usage tips. */
        void showTips();

        /** Recording started: the tips should go. */
        void hideTips();

        /** A take was too short and was dropped; the camera is ready again. */
        void onReset();
    }

    /**
     * Milliseconds the capture button must be held before recording starts.
     */
    private static final long LONG_PRESS = 400;
    /**
     * Takes shorter than this many milliseconds are deleted rather than reported.
     */
    private static final long MIN_VIDEO_MS = 1000;

    private final SurfaceView preview;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private MediaRecorder recorder;
    private RecordCallback listener;

    private boolean autoFocus = true;
    private String saveVideoPath;
    /** Longest video, in units of 10 ms (1000 = 10 s). */
    private int maxDuration = 1000;

    /**
     * Set by resume and cleared by pause; openCamera does nothing while it is false.
     */
    private boolean resumed = false;
    private boolean recording = false;
    /**
     * True from takePicture until its callback runs, or until the camera is released; new captures
     * are refused meanwhile.
     */
    private boolean busy = false;
    /**
     * Absolute path of the take in progress, used by stopRecording to report or delete it.
     */
    private String videoFile;
    private long recordStart;

    /**
     * One instance, so the same runnable can be posted on touch down and removed on touch up,
     * cancel or pause.
     */
    private final Runnable startRecording = new Runnable() {
        @Override
        public void run() {
            startRecording();
        }
    };

    public P2PCameraView(Context context) {
        this(context, null);
    }

    public P2PCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;

        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        View capture = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        circle.setStroke((int) (4 * density), Color.parseColor("#80FFFFFF"));
        capture.setBackgroundDrawable(circle);
        // Sizes are in dp scaled by density: at density 2 the button is 144 px across and sits 80
        // px above the bottom.
        int size = (int) (72 * density);
        LayoutParams captureParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.bottomMargin = (int) (40 * density);
        capture.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onCaptureTouch(event);
            }
        });
        addView(capture, captureParams);

        TextView quit = new TextView(context);
        quit.setText("取消");
        quit.setTextColor(Color.WHITE);
        quit.setTextSize(16);
        int padding = (int) (16 * density);
        quit.setPadding(padding, padding, padding, padding);
        LayoutParams quitParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.LEFT);
        quitParams.bottomMargin = (int) (50 * density);
        quitParams.leftMargin = (int) (32 * density);
        quit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQuit();
                }
            }
        });
        addView(quit, quitParams);
    }

    public void setAutoFoucs(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    /** @param maxDuration the longest video, in units of 10 ms */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setCameraViewListener(RecordCallback listener) {
        this.listener = listener;
    }

    public void resume() {
        resumed = true;
        openCamera();
    }

    public void pause() {
        resumed = false;
        removeCallbacks(startRecording);
        if (recording) {
            stopRecording(true);
        }
        releaseCamera();
    }

    private void openCamera() {
        // Called from both resume and surfaceCreated; only the later of the two gets past this
        // check, and a call while the camera is open does nothing.
        if (camera != null || !resumed || surfaceHolder == null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            // No camera, or no permission yet.
            e.printStackTrace();
            return;
        }
        if (camera == null) {
            return;
        }
        try {
            // Turns the preview for portrait display; pictures and recordings are rotated by the
            // same 90 degrees.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous video focus is set only when enabled and reported as supported; otherwise
            // the camera keeps its default focus mode.
            if (autoFocus && focusModes != null
                    && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // A camera that opened but failed to start its preview is released, so camera is null
            // again and the capture button does nothing.
            releaseCamera();
            return;
        }
        if (listener != null) {
            listener.showTips();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Reset here so a picture cut off by the release does not keep blocking the capture button
        // after the camera reopens.
        busy = false;
    }

    private boolean onCaptureTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only schedules the recording; nothing starts unless LONG_PRESS ms pass with the
                // finger still down.
                if (camera != null && !busy) {
                    postDelayed(startRecording, LONG_PRESS);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Lifted before LONG_PRESS: the pending start is removed, so the gesture is a tap
                // and becomes a picture.
                removeCallbacks(startRecording);
                if (recording) {
                    // Lifted after recording began: the take is kept if it is long enough.
                    stopRecording(false);
                } else if (camera != null && !busy) {
                    takePicture();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startRecording);
                if (recording) {
                    // A cancelled gesture drops an ongoing take without telling the listener.
                    stopRecording(true);
                }
                return true;
            default:
                return true;
        }
    }

    private void takePicture() {
        // Set before the call so another tap cannot start a second capture while this one is in
        // flight.
        busy = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                busy = false;
                Bitmap bitmap = data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
                if (bitmap != null) {
                    // The sensor is landscape; the preview is shown turned by 90 degrees.
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if (listener != null) {
                        listener.onPictureTaken(bitmap);
                    }
                }
                if (camera != null) {
                    // The camera stops its preview after taking a picture, so it is restarted here
                    // unless the camera was released meanwhile.
                    camera.startPreview();
                }
            }
        });
    }

    private void startRecording() {
        if (camera == null || recording) {
            return;
        }
        // Falls back to the app's cache directory when no save path was set.
        File dir = new File(saveVideoPath != null ? saveVideoPath : getContext().getCacheDir().getPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // The camera must be unlocked before MediaRecorder can use it; releaseRecorder locks
            // it again.
            camera.unlock();
            recorder.setCamera(camera);
            // The setters follow MediaRecorder's required order: sources first, then the profile
            // with format and encoders, then limits and output, then prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            recorder.setOrientationHint(90);
            // maxDuration is in 10 ms units: the default 1000 becomes 10000 ms.
            recorder.setMaxDuration(maxDuration * 10);
            recorder.setOutputFile(videoFile);
            recorder.setPreviewDisplay(surfaceHolder.getSurface());
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    // Hitting the limit ends the take like releasing the button, so it is kept.
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && recording) {
                        stopRecording(false);
                    }
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Frees the half-configured recorder and relocks the camera; recording stays false, so
            // no take is in progress.
            releaseRecorder();
            return;
        }
        recording = true;
        // Start time for the minimum-length check in stopRecording.
        recordStart = System.currentTimeMillis();
        if (listener != null) {
            listener.hideTips();
        }
    }

    /**
     * @param discard drop the take whatever its length
     */
    private void stopRecording(boolean discard) {
        // Cleared first so the info listener and touch handlers see no recording in progress.
        recording = false;
        long length = System.currentTimeMillis() - recordStart;
        boolean saved = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example right after start.
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any data was written: there is no usable file.
            saved = false;
        }
        releaseRecorder();
        // Released at 800 ms: 800 < 1000, so the file is deleted and the listener gets onReset and
        // showTips; at 1500 ms it gets onVideoRecorded. With discard the file is deleted silently.
        if (discard || !saved || length < MIN_VIDEO_MS) {
            new File(videoFile).delete();
            if (!discard && listener != null) {
                listener.onReset();
                listener.showTips();
            }
        } else if (listener != null) {
            listener.onVideoRecorded(videoFile);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            // reset before release frees the recorder from any state, including a failed prepare.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                // Takes the camera back from MediaRecorder so preview and pictures work again.
                camera.lock();
            } catch (RuntimeException ignored) {
                // Already locked when recording never started.
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceChanged stores the holder as well; openCamera hands it to the camera as preview
        // display.
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        // pause clears resumed as part of its teardown, so the value is saved here first.
        boolean wasResumed = resumed;
        pause();
        // The screen may still be resumed; the camera then opens again with the next surface.
        resumed = wasResumed;
    }
}
