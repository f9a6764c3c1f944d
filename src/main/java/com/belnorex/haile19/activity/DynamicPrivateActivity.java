/*
 * Shows one user's dynamics in a NewDynamicFragment declared in the layout. The user id comes from
 * the DYNAMIC_USERID extra and configures the fragment before its first load. An edit button is
 * shown only when that user is the signed-in one, and it opens a posting menu. takePhoto and
 * pickPhoto open the camera or the gallery for a result. onActivityResult then looks up the
 * image's file path in the media store and opens PostPicTextActivity with it. imageUri is shared
 * by these steps and kept in the saved instance state, so a capture URI survives the activity
 * being recreated before its result returns.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.fragment.NewDynamicFragment;

public class DynamicPrivateActivity extends BaseActivity{
    @Bind(R.id.title_name)    TextView title_name;
    @Bind(R.id.more)    TextView more;
    NewDynamicFragment fragment;
    private Uri imageUri;
    /**
     * Request codes given to startActivityForResult. Only requestPick gets its own branch in
     * handleImageResult; any other code reuses the stored imageUri.
     */
    private final int requestCapture = 1;
    private final int requestPick = 2;
    private String imagePath;
    /**
     * 0 means no user was passed in. In that case initView leaves the fragment unconfigured and
     * does not load it.
     */
    long userId=0;
    public static void start(Context context, long userId){
        Intent intent = new Intent(context, DynamicPrivateActivity.class);
        intent.putExtra("DYNAMIC_USERID", userId);
        context.startActivity(intent);
    }
    @OnClick({R.id.back,R.id.more})
    public void Click(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.more:
                showReleaseDialog();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output URI. Without it, a capture result that arrives after
        // recreation would have no URI to query.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_dynamic_private);
        ButterKnife.bind(this);
        initFragment();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    private void initFragment(){
        // The fragment comes from the layout, so it exists only after setContentView. initView and
        // setFragmentType use this field without a null check.
        fragment = (NewDynamicFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_dynamic);
    }

    private void initView(){
        more.setBackgroundResource(R.drawable.icon_edit_n);;
        title_name.setText("个人动态");

        userId = getIntent().getLongExtra("DYNAMIC_USERID",0);
        // With no user id the fragment is neither configured nor refreshed, and the edit button
        // keeps its visibility from the layout.
        if(userId!=0){
            // The list type and user id are set before refreshData, so the first load already uses
            // them.
            fragment.setListType(4);
            fragment.setUserId(userId);
            fragment.refreshData();
            // the edit button is only shown on the current user's own page
            if(userId == AppGlobals.getCurrentUser().getUserId()){
                more.setVisibility(View.VISIBLE);
            }else{
                more.setVisibility(View.GONE);
            }
        }

    }
    public void setFragmentType(int fragmentType){
        fragment.onLiked(fragmentType);
    }
    private void showReleaseDialog(){
        // A full-width dialog centred on screen. Its window size, padding and content are set
        // after show(). Each of the three post-type buttons gets a listener that holds this
        // dialog.
        final AlertDialog dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window
                .getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_release_select);
        Button tuwen = (Button) window.findViewById(R.id.btn_tuwen);
        tuwen.setOnClickListener(new DynamicPrivateDialogDismissListener(this,dialog));
        Button shipin = (Button) window.findViewById(R.id.btn_shipin);
        shipin.setOnClickListener(new DynamicPrivatePostVideoListener(this,dialog));
        Button yuyin = (Button) window.findViewById(R.id.btn_yuyin);
        yuyin.setOnClickListener(new DynamicPrivatePostVoiceListener(this,dialog));
    }

    final void showPhotoDialog() {
        // Same window setup as showReleaseDialog but anchored to the bottom. The take, pick and
        // cancel rows each get a listener that holds this dialog.
        final AlertDialog photoDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        photoDialog.show();
        Window window = photoDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window
                .getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_user_photo);
        RelativeLayout rltakePhoto = (RelativeLayout) window
                .findViewById(R.id.rl_takephoto);
        rltakePhoto.setOnClickListener(new DynamicPrivateDialogTListener(this,photoDialog));
        RelativeLayout rlpickPhoto = (RelativeLayout) window
                .findViewById(R.id.rl_pickphoto);
        rlpickPhoto.setOnClickListener(new DynamicPrivateDialogUListener(this,photoDialog));
        RelativeLayout rlCencle = (RelativeLayout) window
                .findViewById(R.id.rl_cancle_photo);
        rlCencle.setOnClickListener(new DynamicPrivateDialogCancelListener(this,photoDialog));
    }

    final void takePhoto() {
        // An empty media-store entry is inserted first, and its URI is passed to the camera as the
        // output target. This way imageUri already points at the photo when the result comes back.
        // If storage is not mounted, only a toast is shown and no camera is opened.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            imageUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(it, requestCapture);

        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    final void pickPhoto() {
        Intent it = new Intent();
        it.setType("image/*");
        it.setAction(Intent.ACTION_PICK);
        // Picks from the external images collection. The chosen item's URI comes back as the
        // result intent's data.
        it.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(it, requestPick);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        Log.d("TAG", "onActivityResult==============="+requestCode);
        // Cancelled or failed results are ignored, and imagePath keeps whatever an earlier result
        // set.
        if (resultCode == RESULT_OK) {
            handleImageResult(requestCode, data);
        }
    }
    /**
     * Resolves the file path of the captured or picked image and opens the post screen for it.
     */
    private void handleImageResult(int requestType, Intent data) {
        // Only a gallery pick takes its URI from the result intent. A capture ignores data and
        // queries the imageUri that takePhoto stored.
        if (requestType == requestPick) {// 图库图片
            Log.d("TAG", "拍照===============");
            if (data == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
            imageUri = data.getData();
            if (imageUri == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
        }
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        // Reads the DATA column of the first row as the file path. If the cursor is null,
        // imagePath keeps its previous value, which may still be null.
        Cursor cursor = managedQuery(imageUri, filePathColumn, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(
                    filePathColumn[0]);
            cursor.moveToFirst();
            imagePath = cursor.getString(columnIndex);
            try {
                if(Integer.parseInt(Build.VERSION.SDK)<14){
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Accepts only paths ending in png, jpg or jpeg, written all lowercase or all uppercase.
        // For example, a.JPG passes, while a.Jpg or a null path shows the error toast.
        if(imagePath!=null&&(imagePath.endsWith(".png")||imagePath.endsWith(".PNG")||
            imagePath.endsWith(".jpg")||imagePath.endsWith(".JPG")||
            imagePath.endsWith(".jpeg")||imagePath.endsWith(".JPEG"))){
            Intent intent = new Intent(this,PostPicTextActivity.class);
            intent.putExtra("path", imagePath);
            startActivity(intent);
        }else{
            Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
        }
    }
}
