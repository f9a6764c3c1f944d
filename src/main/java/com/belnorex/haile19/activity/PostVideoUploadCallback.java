/*
 * OkHttp callback for the video upload: a failure hides loading on the UI thread, and a success
 * saves the body text and sends message 0 to the activity's handler.
 */
package com.belnorex.haile19.activity;

import android.util.Log;

import java.io.IOException;

class PostVideoUploadCallback implements okhttp3.Callback {

  final PostVideoActivity activity;

  PostVideoUploadCallback(PostVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(okhttp3.Call call, IOException e) {
    Log.d("TAG", "上传失败:e.getLocalizedMessage() = " + e.getLocalizedMessage());
    activity.runOnUiThread(new PostVideoFailureRunnable(this));
  }

  @Override
  public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
    // The body is stored before the message is sent, so the handler reads the complete response.
    activity.uploadResponse = response.body().string();
    Log.d("TAG", "上传照片成功：response = " + activity.uploadResponse);
    activity.handler.sendEmptyMessage(0);
  }




}
