/*
 * Connects the camera view's events to PostVideoActivity: quitting finishes the screen, the tips
 * label is shown or hidden, taken photos are saved, and a finished recording starts loading and
 * thumbnail extraction.
 */
package com.belnorex.haile19.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnorex.haile19.view.cameralibrary.CameraImageSaver;
import com.belnorex.haile19.view.cameralibrary.P2PCameraView;

class PostVideoCameraCallback implements P2PCameraView.RecordCallback {
    final PostVideoActivity activity;
    PostVideoCameraCallback(PostVideoActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onQuit() {
      activity.finish();
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
      // The photo is saved through CameraImageSaver, and then a short toast shows its height,
      // since a duration of 0 is Toast.LENGTH_SHORT.
      CameraImageSaver.saveBitmap(bitmap);
      Toast.makeText(activity, "获取到照片Bitmap:" + bitmap.getHeight(), 0).show();
    }

    @Override
    public void hideTips() {
      // The tip is hidden while recording and shown again when the camera is ready.
      activity.tipsTv.setVisibility(View.GONE);
    }

    /**
     * Reset events are accepted but change nothing here.
     */
    @Override
    public void onReset() {

    }

    @Override
    public void showTips() {
      activity.tipsTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoRecorded(String url) {
      // The loading indicator is shown before extractThumbnail so that it is visible while the
      // recorded file at that path is processed.
      activity.showLoading(activity);
      Log.d("TAG","url=========="+url);
      activity.extractThumbnail(url);
    }
  }
