/*
 * Runs the real-person verification screen. The user takes an auth photo by camera and may also
 * pick a new head image by camera or gallery; each photo is cropped to a square and previewed, and
 * on confirm both are uploaded as multipart files. The shared pickType field records which photo
 * the current pick is for (0 auth, 1 user head). It steers the camera output path, the crop
 * target, and which preview and path the crop result fills. onActivityResult routes capture and
 * gallery results into cropImage and crop results into handleCropResult or handleCropError, while
 * onUrlResult hands a pair of picture values to AuthSubmitter.
 */
package com.belnorex.haile19.activity;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;
import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.dialog.AlertDialog;
import com.belnorex.haile19.net.OkhttpUploadMultipleFileUtil;
import com.belnorex.haile19.task.AuthSubmitter;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.util.glide.GlideRoundTransform;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 真人认证
 */
public class AuthConfirmActivity extends BaseActivity {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.iv_user_head)
    ImageView iv_user_head;
    @Bind(R.id.iv_auth_head)
    ImageView iv_auth_head;

    /**
     * Both stay empty until a crop succeeds. Confirm requires authHeadPath to be non-empty, while
     * userHeadPath may stay empty.
     */
    private String userHeadPath = ""; //头像地址
    private String authHeadPath = ""; //认证图片地址

    /**
     * The cache Uris are crop outputs and the photo paths are camera outputs on external storage.
     * All four are rebuilt on each click in onclick.
     */
    private Uri authCacheUri;
    private String authPhotoPath;
    private Uri userCacheUri;
    private String userPhotoPath;
    /**
     * 0 means the auth photo and 1 the user head. It is set before a pick starts and read again
     * when that pick's results return.
     */
    private int pickType;

    public static void start(Context context) {
        Intent intent = new Intent(context, AuthConfirmActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_confirm);

        ButterKnife.bind(this);
        initView();
    }

    /**
     * Previews the current user's existing face in the user head slot before any new head is
     * picked.
     */
    private void initView() {
        title_name.setText("真人认证");
        GlideImageUtil.setPhotoFast(this, GlideRoundTransform.getInstance(this),
                AppGlobals.getCurrentUser().getFace(), iv_user_head, R.drawable.ic_gf_default_photo);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.btn_ok, R.id.iv_auth_head, R.id.rl_user_head})
    void onclick(View view) {
        // The names are rebuilt from the current time on every click, so a new pick writes to
        // fresh files rather than over an earlier one.
        authCacheUri = Uri.fromFile(new File(getApplicationContext().getCacheDir(),
                "Amichun" + System.currentTimeMillis() + ".jpeg"));
        authPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "Aphoto"
                + System.currentTimeMillis() + ".jpeg";

        userCacheUri = Uri.fromFile(new File(getApplicationContext().getCacheDir(),
                "Bmichun" + System.currentTimeMillis() + ".jpeg"));
        userPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "Bphoto"
                + System.currentTimeMillis() + ".jpeg";

        switch (view.getId()) {
            // The user head can come from camera or gallery, so a dialog offers both, and its
            // button listeners start the pick.
            case R.id.rl_user_head: {
                pickType = 1;
                showPickDialog();
                break;
            }
            // The auth photo is taken by camera only, with request code 2, which onActivityResult
            // maps back to authPhotoPath.
            case R.id.iv_auth_head: {
                pickType = 0;
                openCamera(2);
                break;
            }
            case R.id.btn_ok: {
                // Only the auth photo is required; userHeadPath is passed on even when empty, and
                // uploadFiles then leaves it out.
                if (authHeadPath.equals("")) {
                    showToast("请上传照片");
                } else {
                    showLoading(this);
                    uploadFiles(userHeadPath, authHeadPath);
                }
                break;
            }
            case R.id.back: {
                finish();
                break;
            }
        }
    }

    public void onUrlResult(String userpic, String authpic) {
        new AuthSubmitter(this).submit(userpic, authpic, "", 0L);
    }

    /**
     * Builds the multipart map. The user head goes under "img" only when its path is non-empty and
     * the file exists, and the auth photo goes under "file" when it exists. No text parameters are
     * sent, and AuthUploadListener is given userpic along with the activity.
     */
    public void uploadFiles(String userpic, String authpic) {
        Map<String, File> fileMap = new HashMap<>();

        if (!userpic.equals("")) {
            File file = new File(userpic);
            if (file.exists()) {
                fileMap.put("img", file);
            }
        }
        File file = new File(authpic);
        if (file.exists()) {
            fileMap.put("file", file);
        }
        HashMap<String, String> params = new HashMap<>();
        try {
            new OkhttpUploadMultipleFileUtil(new AuthUploadListener(this, userpic))
                    .upload(ApiUrls.mediaMultipartUrl, fileMap, params);
        } catch (NetworkErrorException e) {
            e.printStackTrace();
        }
    }

    private void showPickDialog() {
        new AlertDialog(this).builder().setTitle("选择图片")
                .setNegativeButton("拍照", new AuthConfirmClickListener5(this))
                .setPositiveButton("相册", new AuthConfirmClickListener4(this)).show();
    }

    /**
     * The camera writes the full image to the file Uri for the current pickType, so
     * onActivityResult later rebuilds the same Uri from the stored path instead of reading data.
     */
    void openCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pickType == 0) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(authPhotoPath)));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(userPhotoPath)));
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Gallery picks use request code 0, and the picked image's Uri comes back in data.getData().
     */
    final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 0);

    }

    /**
     * 裁剪图片
     */
    public void cropImage(Uri imageUri) {
        // Crops to a 1:1 square no larger than 512 by 512, writing into the cache Uri for the
        // current pick. setClass sends the UCrop intent to CropActivity in place of UCrop's own
        // screen.
        if (pickType == 0) {
            startActivityForResult(UCrop.of(imageUri, authCacheUri).withAspectRatio(1f, 1f).withMaxResultSize(512, 512)
                    .getIntent(this).setClass(this, CropActivity.class), UCrop.REQUEST_CROP);
        } else {
            startActivityForResult(UCrop.of(imageUri, userCacheUri).withAspectRatio(1f, 1f).withMaxResultSize(512, 512)
                    .getIntent(this).setClass(this, CropActivity.class), UCrop.REQUEST_CROP);
        }
    }

    private void handleCropResult(Intent result) {
        // The camera originals are deleted once cropping is done; the cropped copy in the cache
        // directory is what is kept and later uploaded.
        deleteTempFiles();
        Log.d("TAG", "result=" + result.toString());
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // Uri.decode turns the encoded file Uri path back into a plain filesystem path, so a
            // space written as %20 becomes a space again.
            String imagePath = Uri.decode(resultUri.getEncodedPath());
            Log.d("TAG", "imagePath===========" + imagePath);
            if (pickType == 0) {
                GlideImageUtil.setPhotoFast(this, GlideRoundTransform.getInstance(this), imagePath,
                        iv_auth_head, R.drawable.ic_gf_default_photo);
                authHeadPath = imagePath;
            } else {
                GlideImageUtil.setPhotoFast(this, GlideRoundTransform.getInstance(this), imagePath,
                        iv_user_head, R.drawable.ic_gf_default_photo);
                userHeadPath = imagePath;
            }
        } else {
            Toast.makeText(this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理裁剪失败
     */
    private void handleCropError(Intent result) {
        deleteTempFiles();
        Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("TAG", "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 删除缓存图片
     */
    private void deleteTempFiles() {
        // Only the camera files are deleted. Gallery picks never wrote to these paths, so the
        // exists checks simply fail for them.
        File authFile = new File(authPhotoPath);
        File userFile = new File(userPhotoPath);

        if (authFile.exists() && authFile.isFile()) {
            authFile.delete();
        }
        if (userFile.exists() && userFile.isFile()) {
            userFile.delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so cancelling the camera, gallery or crop
        // leaves the previews and paths unchanged.
        Uri uri;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 0 is the gallery, 1 the user-head camera and 2 the auth camera. All three go on
                // to cropping, with pickType still choosing the output.
                case 0: {
                    uri = data.getData();
                    cropImage(uri);
                    break;
                }
                case 1: {
                    uri = Uri.fromFile(new File(userPhotoPath));
                    cropImage(uri);
                    break;
                }
                case 2: {
                    uri = Uri.fromFile(new File(authPhotoPath));
                    cropImage(uri);
                    break;
                }
                // 69 carries a finished crop and 96 a crop error; UCrop reads the output Uri or
                // the error from the returned intent.
                case 69: {
                    Log.d("TAG", "--------------------------------裁剪结果进行");
                    handleCropResult(data);
                    break;
                }
                case 96: {
                    Log.d("TAG", "--------------------------------裁剪失败进行");
                    handleCropError(data);
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
