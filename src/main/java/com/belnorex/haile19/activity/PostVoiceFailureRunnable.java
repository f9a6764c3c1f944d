/*
 * Hides the voice screen's loading indicator when posted to the UI thread after an upload failure.
 */
package com.belnorex.haile19.activity;

class PostVoiceFailureRunnable implements Runnable {
  final PostVoiceUploadCallback parent;
  PostVoiceFailureRunnable(PostVoiceUploadCallback parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.activity.dismissLoading();
  }
}
