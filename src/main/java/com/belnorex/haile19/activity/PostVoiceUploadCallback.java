/*
 * OkHttp callback for the voice upload; voiceUrl receives the raw JSON body, which the activity's
 * handler parses after message 0.
 */
package com.belnorex.haile19.activity;

import android.util.Log;

import java.io.IOException;

class PostVoiceUploadCallback implements okhttp3.Callback {

  final PostVoiceActivity activity;

  PostVoiceUploadCallback(PostVoiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(okhttp3.Call call, IOException e) {
    Log.d("TAG", "上传失败:e.getLocalizedMessage() = " + e.getLocalizedMessage());
    // The failure path hides the loading indicator on the UI thread.
    activity.runOnUiThread(new PostVoiceFailureRunnable(this));
  }

  @Override
  public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
    activity.voiceUrl = response.body().string();
    Log.d("TAG", "上传照片成功：response = " + activity.voiceUrl);
    // The body is stored before the message is sent, so the handler never reads it before it is
    // set.
    activity.handler.sendEmptyMessage(0);
  }




}
