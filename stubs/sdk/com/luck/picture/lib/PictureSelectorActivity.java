/*
 * Stand-in for PictureSelector 1.x's picking screens (com.luck.picture.lib), which no registry
 * serves. Has no screen of its own: it hands the pick to the system picker (ACTION_GET_CONTENT) or
 * camera (MediaStore.ACTION_IMAGE_CAPTURE), crops a single image with ucrop when the
 * FunctionConfig asks for it, writes each image to a file of its own in the app's cache
 * (re-encoded as JPEG when compressing), and gives the LocalMedia list to
 * PictureConfig.deliver. The files are written on the main thread before delivery.
 * Needs a manifest entry (a translucent theme suits it), and com.yalantis.ucrop.UCropActivity for
 * cropping.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A fresh start launches the picker or camera chosen by EXTRA_SOURCE, while a recreated activity
 * only restores cameraUri and cropSource and waits for the pending result. onActivityResult routes
 * album and camera results to onPicked, which starts a ucrop session when cropping is on and
 * exactly one URI came back, and otherwise copies each URI into a new cache file. The crop result
 * is delivered with cropSource as the media's original path. A result that is not OK deletes any
 * media-store entry made for the camera and finishes without delivering anything.
 */
public class PictureSelectorActivity extends Activity {
    public static final String EXTRA_SOURCE = "com.luck.picture.lib.SOURCE";
    public static final int SOURCE_ALBUM = 1;
    public static final int SOURCE_CAMERA = 2;

    private static final String TAG = "PictureSelector";
    private static final String STATE_CAMERA_URI = "cameraUri";
    private static final String STATE_CROP_SOURCE = "cropSource";
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;

    private FunctionConfig config;
    /** Where the camera writes the photo; null when the camera returns only a thumbnail. */
    private Uri cameraUri;
    /** The picked image waiting for its crop. */
    private Uri cropSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = PictureConfig.getInstance().getFunctionConfig();
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            cropSource = savedInstanceState.getParcelable(STATE_CROP_SOURCE);
            return;
        }
        if (getIntent().getIntExtra(EXTRA_SOURCE, SOURCE_ALBUM) == SOURCE_CAMERA) {
            openCamera();
        } else {
            openAlbum();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
        outState.putParcelable(STATE_CROP_SOURCE, cropSource);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(config.getType() == FunctionConfig.TYPE_VIDEO ? "video/*" : "image/*");
        if (config.getSelectMode() == FunctionConfig.MODE_MULTIPLE && config.getMaxSelectNum() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startForResult(intent, REQUEST_ALBUM);
    }

    private void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // No media store to write to: the camera's thumbnail is used instead.
            cameraUri = null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startForResult(intent, REQUEST_CAMERA);
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可以完成此操作的应用", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
            }
            if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR && data != null) {
                Log.w(TAG, "crop failed", UCrop.getError(data));
            }
            finish();
            return;
        }
        try {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    onPicked(pickedUris(data));
                    break;
                case REQUEST_CAMERA:
                    onCameraResult(data);
                    break;
                case UCrop.REQUEST_CROP:
                    Uri cropped = UCrop.getOutput(data);
                    deliver(cropSource, new File(cropped.getPath()));
                    break;
                default:
                    finish();
                    break;
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read the picked image", e);
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < config.getMaxSelectNum(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private void onCameraResult(Intent data) throws IOException {
        if (cameraUri != null) {
            onPicked(Collections.singletonList(cameraUri));
            return;
        }
        Bitmap thumbnail = data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (thumbnail == null) {
            finish();
            return;
        }
        File file = newCacheFile();
        writeJpeg(thumbnail, file, 100);
        onPicked(Collections.singletonList(Uri.fromFile(file)));
    }

    private void onPicked(List<Uri> uris) throws IOException {
        if (uris.isEmpty()) {
            finish();
            return;
        }
        if (config.isEnableCrop() && uris.size() == 1) {
            cropSource = uris.get(0);
            UCrop crop = UCrop.of(cropSource, Uri.fromFile(newCacheFile()));
            if (config.getCopyMode() == FunctionConfig.COPY_MODEL_1_1) {
                crop.withAspectRatio(1, 1);
            }
            crop.start(this);
            return;
        }
        List<LocalMedia> medias = new ArrayList<>();
        for (Uri uri : uris) {
            File file = newCacheFile();
            copy(uri, file);
            medias.add(toMedia(uri, file));
        }
        PictureConfig.getInstance().deliver(medias);
        finish();
    }

    private void deliver(Uri source, File file) throws IOException {
        List<LocalMedia> medias = new ArrayList<>();
        medias.add(toMedia(source, file));
        PictureConfig.getInstance().deliver(medias);
        finish();
    }

    private LocalMedia toMedia(Uri source, File file) throws IOException {
        LocalMedia media = new LocalMedia();
        media.setPath(source.toString());
        media.setCompressPath(config.isCompress() ? compress(file).getAbsolutePath() : file.getAbsolutePath());
        return media;
    }

    /**
     * Re-encodes the image as JPEG, at compressQuality when quality compression is on, and no
     * larger than the screen when pixel compression is on. A file that is not an image is kept
     * as it is.
     */
    private File compress(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (config.isEnablePixelCompress()) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (maxSide > 0 && longest / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = newCacheFile();
        writeJpeg(bitmap, out, config.isEnableQualityCompress() ? config.getCompressQuality() : 100);
        bitmap.recycle();
        return out;
    }

    private File newCacheFile() {
        File dir = new File(getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + ".jpg");
    }

    private void copy(Uri uri, File file) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no data at " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }
}
