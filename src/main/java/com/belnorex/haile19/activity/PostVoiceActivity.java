/*
 * Records a voice clip, lets the user play it back and publishes it. DynamicRecordView drives an
 * AudioRecorder and reports through PostVoiceRecordCallback, while MusicPlayer plays the clip and
 * reports through PostVoiceMusicListener. The commit button uploads the file at voicePath in a
 * multipart POST handled by PostVoiceUploadCallback. publishVoice turns a voice URL and
 * voiceDuration into a type 1 dynamic. voicePath, voiceDuration and isPlaying are package-private
 * and are not assigned in this class, except that isPlaying is cleared here.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.R;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.task.DynamicEditTask;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.music.MusicPlayer;
import com.belnorex.haile19.view.recorder.AudioRecorder;
import com.belnorex.haile19.view.recorder.DynamicRecordView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/***
 * 发布语音
 */
public class PostVoiceActivity extends BaseActivity {

    @Bind(R.id.dynamic_record_view)
    DynamicRecordView dynamicRecordView;
    @Bind(R.id.img_play)
    ImageView playImg;
    @Bind(R.id.ll_record_layout)
    LinearLayout recordLl;
    @Bind(R.id.img_commit)
    ImageView commitImg;
    @Bind(R.id.img_voice_dynamic)
    ImageView img_voice_dynamic;
    @Bind(R.id.tv_voice_duration)
    TextView durationTv;//语音播放长度

    String voicePath;

    /**
     * Decides whether the play button stops or starts playback; within this class only
     * stopPlayback changes it.
     */
    boolean isPlaying = false;

    int voiceDuration;

    String voiceUrl;

    AudioRecorder audioRecorder;

    //播放语音
    MusicPlayer musicPlayer;

    /**
     * Package-private so other classes in this package can reach it.
     */
    Handler handler = new PostVoiceUploadHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_voice);
        ButterKnife.bind(this);
        initRecorder();
        initPlayer();

    }


    //初始化语音录制控件
    private void initRecorder() {
        audioRecorder = new AudioRecorder();
        dynamicRecordView.setAudioRecord(audioRecorder);
        dynamicRecordView.setRecordListener(new PostVoiceRecordCallback(this));
    }


    //初始化语音播放控件
    private void initPlayer() {
        musicPlayer = new MusicPlayer(this, null);
        musicPlayer.setOnMusicListener(new PostVoiceMusicListener(this));
    }

    /**
     * Resets only the state and the button icon without touching the player; the play branch calls
     * musicPlayer.stop() before this.
     */
    final void stopPlayback() {
        isPlaying = false;//播放暂停，改变状态
        playImg.setImageResource(R.drawable.btn_vi_play);
    }

    /**
     * 显示发布的相关信息
     */
    final void showCommitState() {
        recordLl.setVisibility(View.INVISIBLE);//不显示录音
        playImg.setVisibility(View.VISIBLE);//显示播放按钮
        commitImg.setVisibility(View.VISIBLE);//显示发布按钮
    }

    /**
     * 更新录音音量UI
     */
    void updateVolume(Double volume) {
        // Maps the recorder's volume onto level icons by range. For example, 1500 falls between
        // 1400 and 1600 and shows voice5, and anything under 600 shows voice1.
        if (volume < 600) {
            img_voice_dynamic.setImageResource(R.drawable.voice1);
        } else if (volume > 600 && volume < 1000) {
            img_voice_dynamic.setImageResource(R.drawable.voice2);
        } else if (volume > 1000 && volume < 1200) {
            img_voice_dynamic.setImageResource(R.drawable.voice3);
        } else if (volume > 1200 && volume < 1400) {
            img_voice_dynamic.setImageResource(R.drawable.voice4);
        } else if (volume > 1400 && volume < 1600) {
            img_voice_dynamic.setImageResource(R.drawable.voice5);
        } else if (volume > 1600 && volume < 1800) {
            img_voice_dynamic.setImageResource(R.drawable.voice6);
        } else if (volume > 1800 && volume < 2000) {
            img_voice_dynamic.setImageResource(R.drawable.voice7);
        } else if (volume > 2000 && volume < 3000) {
            img_voice_dynamic.setImageResource(R.drawable.voice8);
        } else if (volume > 3000 && volume < 4000) {
            img_voice_dynamic.setImageResource(R.drawable.voice9);
        } else if (volume > 4000 && volume < 6000) {
            img_voice_dynamic.setImageResource(R.drawable.voice10);
        } else if (volume > 6000 && volume < 8000) {
            img_voice_dynamic.setImageResource(R.drawable.voice9);
        } else if (volume > 8000 && volume < 10000) {
            img_voice_dynamic.setImageResource(R.drawable.voice8);
        } else if (volume > 10000 && volume < 12000) {
            img_voice_dynamic.setImageResource(R.drawable.voice9);
        } else if (volume > 12000) {
            img_voice_dynamic.setImageResource(R.drawable.voice10);
        }
    }

    @OnClick({R.id.img_back, R.id.img_commit, R.id.img_play})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_commit:
                // The loading indicator is shown before the upload starts.
                showLoading(this);
                uploadVoice();
                break;
            case R.id.img_play:
                // While playing, the player is stopped and the icon reset; otherwise voicePath is
                // played. This branch does not set isPlaying itself.
                if (isPlaying) {
                    musicPlayer.stop();
                    stopPlayback();
                } else {
                    musicPlayer.playUrl(voicePath);
                }
                break;
        }
    }


    //上传语音
    private void uploadVoice() {
        uploadVoiceFile(voicePath);
    }


    /**
     * The parameter, not the field of the same name, is what gets sent, and a null URL publishes
     * nothing. voiceDuration is sent as it currently stands.
     */
    public void publishVoice(String voiceUrl) {
        if (voiceUrl != null) {
            DynamicModel dto = new DynamicModel();
            dto.setUserId(AppGlobals.getCurrentUser().getUserId());
            dto.setType((byte) 1);

            dto.setVoiceUrl(voiceUrl);
            dto.setVoiceTime(voiceDuration);

            new DynamicEditTask(this).submitDynamic(JsonUtil.Object2Json(dto));
        }
    }


    private final OkHttpClient httpClient = new OkHttpClient();
    private static final MediaType IMAGE_TYPE = MediaType.parse("image/png");

    /**
     * 上传语音文件
     */
    private void uploadVoiceFile(String voicePath) {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(voicePath);
        // A missing file adds no part, and OkHttp's build() throws on a multipart body without
        // parts.
        if (file.exists()) {
            requestBodyBuilder.addFormDataPart("file", file.getName(), RequestBody.create(IMAGE_TYPE, file));
        }
        MultipartBody requestBody = requestBodyBuilder.build();

        Request request = new Request.Builder()
                .url(ApiUrls.mediaMultipartUrl)
                .post(requestBody)
                .build();

        httpClient.newCall(request).enqueue(new PostVoiceUploadCallback(PostVoiceActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback still running when the activity is destroyed is stopped here.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
    }

}
