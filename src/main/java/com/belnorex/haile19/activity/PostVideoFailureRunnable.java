/*
 * Hides the video screen's loading indicator; the upload failure callback runs it on the UI
 * thread.
 */
package com.belnorex.haile19.activity;

class PostVideoFailureRunnable implements Runnable {

    final PostVideoUploadCallback parent;

    PostVideoFailureRunnable(PostVideoUploadCallback parent) {
      this.parent = parent;
    }

    @Override
    public void run() {
      parent.activity.dismissLoading();
    }
  }
