package com.belnorex.haile19.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnorex.haile19.view.cameralibrary.CameraImageSaver;
import com.belnorex.haile19.view.cameralibrary.P2PCameraView;

/**
 * Camera callbacks for the video screen; cancelling closes the activity.
 */
class PostVideoCameraCallback implements P2PCameraView.RecordCallback {
    final PostVideoActivity activity;
    PostVideoCameraCallback(PostVideoActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onCancel() {
      activity.finish();
    }

    @Override
    public void onSaveBitmap(Bitmap bitmap) {
      CameraImageSaver.save(bitmap);
      // The duration 0 passed to makeText is Toast.LENGTH_SHORT.
      Toast.makeText(activity, "获取到照片Bitmap:" + bitmap.getHeight(), 0).show();
    }

    @Override
    public void onFocus() {
      // The tip is hidden on focus and shown again on press.
      activity.tipsTv.setVisibility(View.GONE);
    }

    @Override
    public void onTake() {

    }

    @Override
    public void onPress() {
      activity.tipsTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String url) {
      // Loading stays visible until the upload fails or the publish step finishes.
      activity.showLoading(activity);
      Log.d("TAG","url=========="+url);
      activity.uploadVideo(url);
    }
  }
