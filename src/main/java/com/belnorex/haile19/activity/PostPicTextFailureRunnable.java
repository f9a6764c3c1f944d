/*
 * Hides the post screen's loading indicator; the upload failure callback posts it with
 * runOnUiThread.
 */
package com.belnorex.haile19.activity;

class PostPicTextFailureRunnable implements Runnable {
    final PostPicTextUploadCallback parent;
    PostPicTextFailureRunnable(PostPicTextUploadCallback parent) {
      this.parent = parent;
    }

    @Override
    public void run() {
      parent.activity.dismissLoading();
    }
  }
