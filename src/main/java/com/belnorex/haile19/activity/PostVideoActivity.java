/*
 * Full-screen video recording screen. The status bar is hidden and CameraInitializer runs setup.
 * The P2PCameraView is then given a maximum duration, autofocus off, the external storage root as
 * save path and PostVideoCameraCallback as its listener. extractThumbnail takes a cover frame from
 * a recorded file, saves it as a JPEG and passes both files to uploadVideo. uploadVideo posts them
 * in one multipart request whose result goes to PostVideoUploadCallback. The camera view is
 * resumed and paused together with the activity.
 */
package com.belnorex.haile19.activity;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.R;
import com.belnorex.haile19.view.cameralibrary.CameraInitializer;
import com.belnorex.haile19.view.cameralibrary.P2PCameraView;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostVideoActivity extends BaseActivity {


    private P2PCameraView cameraView;

    TextView tipsTv;

    /**
     * Package-private, like uploadResponse, so other classes in this package can reach it.
     */
    Handler handler = new PostVideoUploadHandler(this);
    String uploadResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_chat_video);

        View decorView = getWindow().getDecorView();
        //隐藏状态栏
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        new CameraInitializer(this).setup(this);
        tipsTv = (TextView) findViewById(R.id.tv_tips);
        cameraView = (P2PCameraView) findViewById(R.id.cameraview);
        cameraView.setMaxDuration(1500);
        cameraView.setAutoFoucs(false);
        cameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath());
        cameraView.setCameraViewListener(new PostVideoCameraCallback(this));
    }


    /**
     * 截取视频第一秒的画面作为封面，再上传视频和封面
     */
    void extractThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // METADATA_KEY_DURATION is a string in milliseconds. It is parsed outside the try, so a
        // file without that value throws here.
        int timeInt = Integer.valueOf(time);
        int second = timeInt / 1000;
        // getFrameAtTime takes microseconds, so 1 * 1000 * 1000 is the 1 s mark.
        // OPTION_CLOSEST_SYNC takes the nearest sync frame, which may lie before or after that
        // mark.
        Bitmap bitmap = retriever.getFrameAtTime(1 * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        String filePath = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".jpg";
        Log.d("TAG", "path=============" + filePath);
        try {
            // If no frame came back, the bitmap is null and compress throws inside this try; the
            // exception is printed and no upload starts.
            FileOutputStream fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            uploadVideo(path, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        cameraView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.pause();
    }

    private final OkHttpClient httpClient = new OkHttpClient();
    private static final MediaType IMAGE_TYPE = MediaType.parse("image/png");

    /**
     * The video goes in part "file" and the cover in part "img", each only if its file exists.
     * With neither present, build() throws because a multipart body needs at least one part.
     */
    private void uploadVideo(String path, String imgPath) {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        if (file.exists()) {
            requestBodyBuilder.addFormDataPart("file", file.getName(), RequestBody.create(IMAGE_TYPE, file));
        }
        File file2 = new File(imgPath);
        if (file2.exists()) {
            requestBodyBuilder.addFormDataPart("img", file2.getName(), RequestBody.create(IMAGE_TYPE, file2));
        }
        MultipartBody requestBody = requestBodyBuilder.build();

        Request request = new Request.Builder()
                .url(ApiUrls.mediaMultipartUrl)
                .post(requestBody)
                .build();

        httpClient.newCall(request).enqueue(new PostVideoUploadCallback(PostVideoActivity.this));
    }
}
