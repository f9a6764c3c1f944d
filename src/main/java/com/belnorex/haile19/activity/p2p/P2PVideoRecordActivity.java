/*
 * Records a short video during a call and returns it to the activity that started this screen. The
 * camera view saves into AppGlobals.videoDownloadDir and reports to P2PVideoRecordCallback. Once a
 * video path reaches onVideoRecorded, a frame about one second in is saved as a JPEG. The video
 * path, thumbnail path and duration in whole seconds are then set as the result before the screen
 * finishes.
 */
package com.belnorex.haile19.activity.p2p;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.view.cameralibrary.CameraInitializer;
import com.belnorex.haile19.view.cameralibrary.P2PCameraView;

import java.io.FileOutputStream;

/**
 * 点对点录视频的界面
 */
public class P2PVideoRecordActivity extends BaseActivity {

    TextView tipsView;
    private P2PCameraView cameraView;

    /**
     * Package-level entry so the recorder callback can reach the private thumbnail step.
     */
    static void onVideoRecorded(P2PVideoRecordActivity activity, String videoPath) {
        activity.saveThumbnail(videoPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_p2p_video_record);

        // Hides the status bar while recording.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        tipsView = (TextView) findViewById(R.id.tv_tips);

        CameraInitializer cameraInitializer = new CameraInitializer(this);

        cameraInitializer.setup(this);

        cameraView = (P2PCameraView) findViewById(R.id.cameraview);
        cameraView.setAutoFoucs(false);
        //设置保存视频的路径
        cameraView.setSaveVideoPath(AppGlobals.videoDownloadDir);
        cameraView.setCameraViewListener(new P2PVideoRecordCallback(this));
    }

    /**
     * 保存视频第1秒处的帧为缩略图
     *
     * @param videoPath
     */

    private void saveThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //根据文件路径获取缩略图
        retriever.setDataSource(videoPath);
        // Duration metadata is in milliseconds and integer division drops the remainder, so 12700
        // ms gives 12 seconds.
        int duration = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;

        // getFrameAtTime takes microseconds, so 1000 * 1000 is one second. OPTION_CLOSEST_SYNC
        // picks the nearest sync frame, which can sit slightly off that time.
        Bitmap bitmap = retriever.getFrameAtTime(1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        //保存到本地
        String path = AppGlobals.picDownloadDir + System.currentTimeMillis() + ".jpg";

        Log.d("TAG", "path=============" + path);

        try {
            // Writes a quality-80 JPEG named after the current time in milliseconds under
            // picDownloadDir.
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

            out.close();

            // Results go back on the launch intent; on any exception the page closes as
            // cancelled.
            Intent intent = getIntent();

            // The keys video, img and seconds must match those P2PActivity reads in
            // onActivityResult.
            intent.putExtra("video", videoPath);

            intent.putExtra("img", path);

            intent.putExtra("seconds", duration);


            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is resumed and paused along with the activity.
        cameraView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.pause();
    }
}
