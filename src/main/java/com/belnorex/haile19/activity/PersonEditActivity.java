/*
 * Screen for editing the current user's profile. onResume redraws it from
 * AppGlobals.getCurrentUser, and Click routes each tapped row to a dialog or action. Birthday,
 * city and avatar end in PersonEditTask.submitEdit with a field name and a string value. The
 * avatar first goes through the picture selector and a multipart upload. finishEdit is the success
 * path. musicPlayer plays the stored voice recording and is stopped on destroy.
 */
package com.belnorex.haile19.activity;

import android.accounts.NetworkErrorException;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.dialog.city.CityDialog;
import com.belnorex.haile19.dialog.city.CityPicker;
import com.belnorex.haile19.dialog.date.DateAlertDialog;
import com.belnorex.haile19.dialog.voicerecorder.VoiceRecorderDialog;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.OkhttpUploadMultipleFileUtil;
import com.belnorex.haile19.task.PersonEditTask;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.PictureSelectorUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.util.music.MusicPlayer;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits the signed-in user's profile: avatar, nickname, birthday, city, signature and voice
 * introduction. Each change is one PersonEditTask request; when it succeeds the profile is
 * reloaded everywhere (REFRESH_USERINFO) and the screen closes.
 */
public class PersonEditActivity extends BaseActivity {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.image_person_edit_head)
    ImageView image_person_edit_head;
    @Bind(R.id.text_person_edit_nick)
    TextView text_person_edit_nick;
    @Bind(R.id.text_person_edit_birth)
    TextView text_person_edit_birth;
    @Bind(R.id.text_person_edit_city)
    TextView text_person_edit_city;
    @Bind(R.id.text_person_edit_sign)
    TextView text_person_edit_sign;
    @Bind(R.id.text_person_edit_voice)
    TextView text_person_edit_voice;
    @Bind(R.id.btn_person_edit_play)
    ImageView btn_person_edit_play;

    /**
     * The birthday picked in the date dialog, in milliseconds; saveBirth sends it.
     */
    long birthTime;

    /**
     * The one player used to preview the voice recording; the play button toggles it and onDestroy
     * stops it.
     */
    private MusicPlayer musicPlayer;

    /**
     * Starts the screen with no extras; all its data comes from AppGlobals.getCurrentUser.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonEditActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_edit);
        ButterKnife.bind(this);
        title_name.setText("编辑资料");
        // The second constructor argument is null. PersonEditMusicListener is registered for the
        // player's events.
        musicPlayer = new MusicPlayer(this, null);
        musicPlayer.setOnMusicListener(new PersonEditMusicListener(this));
    }

    /**
     * Redraws on every resume, so the fields show whatever the current user holds at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showUser(AppGlobals.getCurrentUser());
    }

    private void showUser(UserModel user) {
        // With no current user, the views keep what the layout gave them.
        if (user == null) {
            return;
        }
        GlideImageUtil.setPhotoFast(this, GlideCircleTransform.getInstance(this), user.getFace(),
                image_person_edit_head, MCUtil.getDefaultHead(user.getSex()));
        text_person_edit_nick.setText(user.getNick());
        Long birth = user.getBirth();
        // A null or 0 birthday counts as none and shows empty text.
        text_person_edit_birth.setText(birth != null && birth != 0 ? DateUtil.formatyyyyMMdd(birth) : "");
        text_person_edit_city.setText(user.getCity());
        text_person_edit_sign.setText(user.getSign());
        if (StringUtil.isNotBlank(user.getSoundRecord())) {
            // The stored recording time divided by 1000 is shown before the ″ mark. The play
            // button appears only when a recording URL is not blank.
            text_person_edit_voice.setText(MessageFormat.format("{0}″", user.getSoundRecordTime() / 1000));
            btn_person_edit_play.setVisibility(View.VISIBLE);
        } else {
            text_person_edit_voice.setText("");
            btn_person_edit_play.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for all eight ids. user is read once per click and may be null, and every branch
     * that uses it checks for that.
     */
    @OnClick({R.id.back, R.id.layout_person_edit_head, R.id.layout_person_edit_nick,
            R.id.layout_person_edit_birth, R.id.layout_person_edit_city, R.id.layout_person_edit_sign,
            R.id.layout_person_edit_voice, R.id.btn_person_edit_play})
    public void Click(View view) {
        UserModel user = AppGlobals.getCurrentUser();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_person_edit_head:
                // This uses the app's own AlertDialog class, not the android.app.AlertDialog
                // imported above.
                new com.belnorex.haile19.dialog.AlertDialog(this).builder().setTitle("更换头像")
                        .setNegativeButton("拍照", new PersonEditSecondClickListener(this))
                        .setPositiveButton("相册", new PersonEditFirstClickListener(this)).show();
                break;
            case R.id.layout_person_edit_nick:
                showNickDialog(user != null ? user.getNick() : "");
                break;
            case R.id.layout_person_edit_birth:
                // birthTime is reset from the user each time the dialog opens, or set to 0 when
                // none is stored, so any earlier unconfirmed pick is overwritten.
                birthTime = user != null && user.getBirth() != null ? user.getBirth() : 0;
                new DateAlertDialog(this).builder().setTime(birthTime)
                        .setOnDateTimeChangedListener(new PersonEditDateListener(this))
                        .setPositiveButton("确定", new PersonEditRefreshClickListener(this))
                        .setNegativeButton("取消", new PersonEditNoOpClickListener(this)).show();
                break;
            case R.id.layout_person_edit_city:
                new CityDialog(this).builder()
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The chosen city is read from the button's tag. A missing picker
                                // or a blank city sends nothing.
                                CityPicker picker = (CityPicker) v.getTag();
                                if (picker != null && StringUtil.isNotBlank(picker.getCity())) {
                                    new PersonEditTask(PersonEditActivity.this).submitEdit("city", picker.getCity());
                                }
                            }
                        })
                        .setNegativeButton("取消", new PersonEditNoOpClickListener(this)).show();
                break;
            case R.id.layout_person_edit_sign:
                showSignDialog(user != null ? user.getSign() : "");
                break;
            case R.id.layout_person_edit_voice:
                // A new recorder dialog is made per tap, and VoiceRecordListener receives the
                // recording result.
                VoiceRecorderDialog recorderDialog = new VoiceRecorderDialog(this);
                recorderDialog.setRecordeListener(new VoiceRecordListener(this));
                recorderDialog.showVoiceDialog(true);
                break;
            case R.id.btn_person_edit_play:
                // Acts as a toggle. Playing audio is stopped and the icon reset. Otherwise
                // playback starts only if a recording URL exists, and with no recording nothing
                // happens.
                if (musicPlayer.isPlaying()) {
                    musicPlayer.stop();
                    btn_person_edit_play.setBackgroundResource(R.drawable.btn_person_edit_play_selector);
                } else if (user != null && StringUtil.isNotBlank(user.getSoundRecord())) {
                    musicPlayer.playUrl(user.getSoundRecord());
                    btn_person_edit_play.setBackgroundResource(R.drawable.icon_dynamic_stop);
                }
                break;
        }
    }

    private void showNickDialog(String nick) {
        EditText input = new EditText(this);
        input.setText(nick);
        Button confirm = new Button(this);
        confirm.setText("确定");
        // The dialog is built in code. Confirm's listener is set after create so it can receive
        // the dialog object.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("修改昵称")
                .setView(inputLayout(input, confirm)).create();
        confirm.setOnClickListener(new NicknameConfirmClickListener(this, dialog, input));
        dialog.show();
    }

    private void showSignDialog(String sign) {
        EditText input = new EditText(this);
        input.setText(sign);
        Button confirm = new Button(this);
        confirm.setText("确定");
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("修改签名")
                .setView(inputLayout(input, confirm)).create();
        // This listener takes input before dialog, the reverse of NicknameConfirmClickListener's
        // argument order.
        confirm.setOnClickListener(new PersonEditSignConfirmListener(this, input, dialog));
        dialog.show();
    }

    /**
     * Stacks the field above the button. Each call builds a new layout, because a view can have
     * only one parent.
     */
    private View inputLayout(EditText input, Button confirm) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(input);
        layout.addView(confirm);
        return layout;
    }

    /**
     * Sends the birthday last picked in the date dialog.
     */
    void saveBirth() {
        // birthTime is sent as a decimal string. If the date listener never changed it, this is
        // the value set when the dialog opened, so 0 becomes "0".
        new PersonEditTask(this).submitEdit("birth", String.valueOf(birthTime));
    }

    /**
     * Picks the new avatar from the album (cropped square), then uploads it.
     */
    void pickPhoto() {
        // Same call as takePhoto except for the first argument; both pass a new
        // AvatarPickCallback.
        PictureSelectorUtil.showPictureSelector(this, 2, 1, 1, new AvatarPickCallback());
    }

    /**
     * Takes the new avatar with the camera, then uploads it.
     */
    void takePhoto() {
        PictureSelectorUtil.showPictureSelector(this, 1, 1, 1, new AvatarPickCallback());
    }

    /**
     * Uses only the first selected item and prefers its compressed path when that is not blank. A
     * null or empty list does nothing.
     */
    private class AvatarPickCallback implements PictureConfig.OnSelectResultCallback {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList == null || resultList.isEmpty()) {
                return;
            }
            LocalMedia media = resultList.get(0);
            uploadFace(StringUtil.isNotBlank(media.getCompressPath()) ? media.getCompressPath() : media.getPath());
        }
    }

    private void uploadFace(String path) {
        File file = new File(path);
        // Existence is checked before any network work, and a missing file only shows a toast.
        if (!file.exists()) {
            showToast("图片不存在");
            return;
        }
        Map<String, File> files = new HashMap<>();
        // The image goes under the form key "file", and no extra form fields are sent.
        files.put("file", file);
        // This silent loading is ended either in updateFace or in the catch below.
        showSilentLoading(this);
        try {
            new OkhttpUploadMultipleFileUtil(new AvatarUploadListener(this))
                    .upload(ApiUrls.mediaMultipartUrl, files, new HashMap<String, String>());
        } catch (NetworkErrorException e) {
            // A NetworkErrorException from upload ends the loading and reports failure; other
            // outcomes go to AvatarUploadListener.
            dismissSilentLoading();
            showToast("上传失败");
        }
    }

    /**
     * The avatar file is uploaded; sets it as the user's face.
     */
    void updateFace(String file) {
        // Ends the loading started in uploadFace, then sends file as the face value.
        dismissSilentLoading();
        new PersonEditTask(this).submitEdit("face", file);
    }

    /**
     * Called by PersonEditTask when the server accepted the change.
     */
    public void finishEdit() {
        Intent intent = new Intent("com.langu.aiai.REFRESH_USERINFO");
        // setPackage limits the refresh broadcast to receivers in this app. finish runs only after
        // the broadcast is sent.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy so it does not continue after the screen is
        // gone.
        musicPlayer.stop();
        super.onDestroy();
    }
}
