/*
 * Lets the user place text over a square, zoomable photo and publish the composite. The photo's
 * path comes in through the launching intent and is loaded by Glide into a custom target. The menu
 * button opens a bottom dialog to retake or pick another photo; the result flows through
 * onActivityResult and handleGalleryResult back into loadImage. The ok button snapshots
 * frameLayout, writes it as a JPEG off the main thread and uploads it with OkHttp, while
 * publishDynamic turns an image reference and the typed text into a type 0 dynamic. photoUri,
 * pickedPath and savedPath carry state between these steps, and photoUri survives recreation
 * through the saved instance state.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.R;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.task.DynamicEditTask;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.SDCardUtils;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.view.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 发布图文划图控件主要是实现两件事：
 * 1.放大和左右滑动，这个由touchImageview完成
 * 2.合成放大后图片和文字的合成图，这点由cropAndSave方法完成
 */
public class PostPicTextActivity extends BaseActivity {

    @Bind(R.id.main_imgview)
    ImageViewTouch touchImg;
    @Bind(R.id.framelayout_edit)
    FrameLayout frameLayout;
    @Bind(R.id.edit_text)
    EditText textEdit;
    @Bind(R.id.img_bg)
    ImageView bgImg;
    @Bind(R.id.img_menu)
    ImageView menuImg;
    @Bind(R.id.btn_tuwen_ok)
    ImageView okImg;
    @Bind(R.id.img_back)
    ImageView backImg;
    @Bind(R.id.rl_bottom)
    RelativeLayout bottomRl;

    /**
     * Request codes that come back in onActivityResult; handleGalleryResult treats only
     * REQUEST_PICK_PHOTO specially and uses photoUri exactly as takePhoto left it for the other
     * code.
     */
    private final int REQUEST_TAKE_PHOTO = 1;
    private final int REQUEST_PICK_PHOTO = 2;
    /**
     * Content Uri of the photo being taken or picked. takePhoto sets it before launching the
     * camera, and a pick replaces it with the returned Uri. It is kept in the instance state so a
     * recreated activity can still read the camera result.
     */
    private Uri photoUri;
    /**
     * File path read from the media store in handleGalleryResult; it keeps its previous value when
     * the query returns no cursor.
     */
    private String pickedPath;
    private String imagePath;
    /**
     * Content type given to the uploaded part, and one client shared by this activity's upload
     * calls.
     */
    private static final MediaType IMAGE_TYPE = MediaType.parse("image/png");
    private final OkHttpClient httpClient = new OkHttpClient();



    /**
     * Package-private, like uploadResponse and savedPath, so other classes in this package can
     * reach it.
     */
    Handler handler = new PostPicTextUploadHandler(this);

    String uploadResponse;

    String savedPath;//保存的文字图片路径

    //底部按钮点击事件
    @OnClick({R.id.btn_tuwen_ok, R.id.img_menu, R.id.img_back, R.id.rl_bottom})
    public void OnClick(View v) {
        // Every branch clears the text box's focus, which hands the change to the focus listener
        // set in initView. The ok branch also shows the loading indicator before the composite is
        // built.
        switch (v.getId()) {
            case R.id.btn_tuwen_ok:
                showLoading(this);
                textEdit.clearFocus();
                cropAndSave();
                break;
            case R.id.img_menu:
                textEdit.clearFocus();
                showPhotoDialog();
                break;
            case R.id.img_back:
                textEdit.clearFocus();
                finish();
                break;
            case R.id.rl_bottom:
                textEdit.clearFocus();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoUri is restored first because the camera may run while this activity is destroyed,
        // and handleGalleryResult then needs the Uri that takePhoto created.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        setContentView(R.layout.activity_post_pic_text);
        ButterKnife.bind(this);

        // The launching intent must carry a "path" extra; with no extras at all, getExtras()
        // returns null and this line throws.
        imagePath = (String) getIntent().getExtras().get("path");
        Log.d("TAG", "======================path=" + imagePath);
        initView();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    private void initView() {
        //设置焦点改变监听
        textEdit.setOnFocusChangeListener(new PostPicTextFocusListener(this));

        //动态设置图片的宽度和高度,为屏幕的宽度
        int size = ScreenUtil.getScreenWidth(this);
        // touchImg becomes a square as wide as the screen: a screen 1080 px wide gives a 1080 x
        // 1080 view.
        ViewGroup.LayoutParams params = touchImg.getLayoutParams();
        params.width = size;
        params.height = size;
        touchImg.setLayoutParams(params);

        loadImage(imagePath);

    }

    //加载原图
    private void loadImage(String path) {
        // Glide decodes the file as a Bitmap and hands it to PostPicTextImageTarget, which holds
        // this activity. The same method is reused for photos chosen later from the dialog.
        Glide.with(this)
                .load(new File(path))
                .asBitmap()
                .into(new PostPicTextImageTarget(this));


    }

    /**
     * 合成文字和底图文字
     */
    public void cropAndSave() {

        //***在使用getDrawingCache()之前 一定要调用setDrawingCacheEnabled(true)函数
        Bitmap bitmap = getViewBitmap(frameLayout);
        // getDrawingCache can return null, for example when the view has no size yet; in that case
        // nothing is saved or uploaded.
        if (bitmap != null) {
            // Each composite gets a fresh name from the current time in milliseconds under the
            // "save" cache path, so successive saves do not overwrite each other.
            savedPath = SDCardUtils.getCachePath(this, "save") + System.currentTimeMillis() + ".jpg";
            // JPEG compression and file writing run off the main thread; the runnable is given a
            // copy of the captured bitmap.
            new Thread(new PostPicTextBitmapRunnable(this, bitmap.copy(bitmap.getConfig(), false))).start();
            Log.d("TAG", "croppedImage!=null图片路径" + savedPath);
        }
    }

    /**
     * Creates any missing parent directories, writes the bitmap as a JPEG at quality 100 and
     * recycles it, so the bitmap is unusable afterwards. It then starts the upload of the file
     * named by savedPath. On an IOException the trace is printed, and neither the recycle nor the
     * upload happens.
     */
    void saveBitmap(Bitmap bitmap, String savePath) {
        try {
            File file = new File(savePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            OutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            bitmap.recycle();
            Log.d("TAG", "==============saveDrawableToCache执行了哦");
            uploadImage(savedPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the view's drawing cache and returns it. The measure pass uses UNSPECIFIED specs but
     * does not lay the view out again, so the cache keeps the size frameLayout already has on
     * screen. The returned bitmap belongs to the view, which is why cropAndSave hands a copy to
     * the background thread.
     */
    public Bitmap getViewBitmap(View view) {
        view.invalidate();
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    //自定义dialog,更换图片
    private void showPhotoDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.mycustom_dialog)).create();
        // show() comes first, so the window settings and content view set below are applied after
        // the dialog has built its own window.
        dialog.show();
        Window window = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the full screen
        // width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        window.setContentView(R.layout.dialog_user_photo);
        ((TextView) window.findViewById(R.id.tv_take_photo)).setText("重新拍摄");
        ((TextView) window.findViewById(R.id.tv_pick_photo)).setText("从手机相册更换图片");
        ((RelativeLayout) window.findViewById(R.id.rl_takephoto)).setOnClickListener(new PostPicTextConfirmListener(this, dialog));
        ((RelativeLayout) window.findViewById(R.id.rl_pickphoto)).setOnClickListener(new PostPicTextTextListener(this, dialog));
        ((RelativeLayout) window.findViewById(R.id.rl_cancle_photo)).setOnClickListener(new PostPicTextCancelListener(this, dialog));
    }

    final void takePhoto() {
        // Only runs when external storage reports as mounted; otherwise a toast is shown and no
        // camera starts.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // An empty row is inserted into the media store to get a content Uri for the camera to
            // write into; that Uri stays in photoUri until the result arrives.
            photoUri = this.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 指定照片保存路径
            PostPicTextActivity.this.startActivityForResult(intent,
                    REQUEST_TAKE_PHOTO);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG)
                    .show();
        }
    }


    final void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // ACTION_PICK on the external images collection returns the chosen item's content Uri as
        // the result's data.
        intent.setData(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("TAG", "onActivityResult===============" + requestCode);
        // Cancelled or failed results are ignored, so the current image stays on screen.
        if (resultCode == RESULT_OK) {
            handleGalleryResult(requestCode, data);
        }
    }

    /**
     * 处理返回结果
     */
    private void handleGalleryResult(int requestCode, Intent data) {

        // For a pick, photoUri is replaced by the Uri the gallery returned. For a photo that was
        // just taken, the Uri from takePhoto is used as it is.
        if (requestCode == REQUEST_PICK_PHOTO) {
            Log.d("TAG", "拍照===============");
            if (data == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            photoUri = data.getData();
            if (photoUri == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG)
                        .show();
                return;
            }
        }
        String[] pojo = {MediaStore.Images.Media.DATA};
        // The DATA column gives the file path behind the content Uri; only the first row is read.
        Cursor cursor = managedQuery(photoUri, pojo, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
            cursor.moveToFirst();
            pickedPath = cursor.getString(columnIndex);
            try {
                // The cursor from managedQuery is closed here only when the parsed SDK level is
                // below 14.
                if (Integer.parseInt(Build.VERSION.SDK) < 14) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only .png, .jpg and .jpeg endings in all lower or all upper case pass. For example,
        // "/DCIM/a.JPG" loads, while "/DCIM/a.Jpg" or "/DCIM/a.webp" shows the error toast.
        if (pickedPath != null && (pickedPath.endsWith(".png") || pickedPath.endsWith(".PNG") || pickedPath.endsWith(".jpg") || pickedPath.endsWith(".JPG") || pickedPath.endsWith(".jpeg") || pickedPath.endsWith(".JPEG"))) {

            Log.d("TAG", "=============getPath=" + pickedPath);
            loadImage(pickedPath);

        } else {
            Toast toast = Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG);
            toast.show();
        }
    }


    /**
     * A null image publishes nothing. Otherwise the dynamic has type 0, the current user, the edit
     * text and a one-item image list; it is serialized to JSON and submitted by DynamicEditTask.
     */
    public void publishDynamic(String image) {
        if (image != null) {
            DynamicModel dto = new DynamicModel();
            dto.setUserId(AppGlobals.getCurrentUser().getUserId());
            dto.setText(textEdit.getText().toString());
            dto.setType((byte) 0);

            List<String> imgList = new ArrayList<>();
            imgList.add(image);

            dto.setImageList(imgList);

            Log.d("TAG", "发布动态请求了。。。。。。。。。。。。。。。");
            new DynamicEditTask(this).submitDynamic(JsonUtil.Object2Json(dto));
        }
    }


    /**
     * 上传文件
     */
    private void uploadImage(String filePath) {
        String fileName = null;

        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(filePath);
        // When the file is missing, no part is added, and OkHttp's build() throws on a multipart
        // body with no parts.
        if (file.exists()) {
            fileName = file.getName();
            requestBodyBuilder.addFormDataPart("file", fileName, RequestBody.create(IMAGE_TYPE, file));
        }

        RequestBody requestBody = requestBodyBuilder.build();

        Request request = new Request.Builder()
                .url(ApiUrls.mediaMultipartUrl)
                .post(requestBody)
                .build();

        // enqueue runs the call on OkHttp's own threads and reports to PostPicTextUploadCallback
        // there, not on the main thread.
        httpClient.newCall(request).enqueue(new PostPicTextUploadCallback(PostPicTextActivity.this));
    }


}
