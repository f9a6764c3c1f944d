/*
 * Loads the image at the intent's input uri into uCrop's GestureCropImageView. It sets a target
 * aspect ratio and a maximum output size only when both halves of each pair are positive. Missing
 * uris or a failed load close the screen at once with an error result. cropImage shows a loading
 * view, saves a JPEG at quality 90 to the output uri, and finishes with RESULT_OK plus the uri,
 * ratio and pixel size, or with the crop's error.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.belnorex.haile19.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

/**
 * Crop screen started with a UCrop request intent (input and output uri, aspect ratio, maximum
 * size). The result goes back the way UCrop reports it, so {@code UCrop.getOutput} and
 * {@code UCrop.getError} read it.
 */
public class CropActivity extends BaseActivity {

    /**
     * Hidden until the image has loaded; CropImageViewCallback then fades it in.
     */
    View cropLayout;
    GestureCropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropLayout = findViewById(R.id.layout_crop);
        UCropView cropView = (UCropView) findViewById(R.id.ucrop_view);
        cropImageView = cropView.getCropImageView();
        // Set before setImageData starts the load, so the image view's callbacks already have a
        // listener when loading begins.
        cropImageView.setTransformImageListener(new CropImageViewCallback(this));
        findViewById(R.id.btn_cancel).setOnClickListener(new CropCancelClickListener(this));
        findViewById(R.id.btn_confirm).setOnClickListener(new CropConfirmClickListener(this));
        setImageData(getIntent());
    }

    private void setImageData(Intent intent) {
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Checked before anything touches the view, so an incomplete request ends with
        // RESULT_ERROR instead of an empty crop screen.
        if (inputUri == null || outputUri == null) {
            setResultError(new NullPointerException("Both input and output Uri must be specified"));
            finish();
            return;
        }
        float aspectRatioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float aspectRatioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        // Both parts must be positive. For example, 16 and 9 give a target ratio of about 1.78,
        // while the 0 default for a missing extra leaves the view's own ratio in place.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        }
        int maxSizeX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxSizeY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        // The size limit works only as a pair; a single positive dimension is ignored.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }
        // Any exception from setImageUri becomes an error result and the screen closes, so a bad
        // input uri does not leave an empty crop view open.
        try {
            cropImageView.setImageUri(inputUri, outputUri);
        } catch (Exception e) {
            setResultError(e);
            finish();
        }
    }

    /**
     * Crops what the frame shows into the output uri and closes the screen with the result.
     */
    void cropImage() {
        showLoading(this);
        // The save runs in the background. Each callback first dismisses the loading view and then
        // finishes, so one crop attempt ends the activity whether it succeeds or fails.
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                dismissLoading();
                setResultUri(resultUri, cropImageView.getTargetAspectRatio(), imageWidth, imageHeight);
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                dismissLoading();
                setResultError(t);
                finish();
            }
        });
    }

    private void setResultUri(Uri uri, float aspectRatio, int imageWidth, int imageHeight) {
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, uri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, aspectRatio)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight));
    }

    /**
     * Reports a failed load or crop to the caller as {@code UCrop.RESULT_ERROR}.
     */
    void setResultError(Throwable throwable) {
        // Throwable is Serializable, so it travels as an intent extra under EXTRA_ERROR, which is
        // where UCrop.getError reads it back.
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }
}
