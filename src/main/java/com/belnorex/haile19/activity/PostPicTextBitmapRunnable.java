/*
 * Wraps a bitmap so that the activity's saveBitmap can be run later as a Runnable.
 */
package com.belnorex.haile19.activity;

import android.graphics.Bitmap;

class PostPicTextBitmapRunnable implements Runnable {
    final PostPicTextActivity activity;
    final Bitmap bitmap;
    PostPicTextBitmapRunnable(PostPicTextActivity activity, Bitmap bitmap) {
      this.activity = activity;
      this.bitmap = bitmap;
    }

    @Override
    public void run() {
      // savedPath is read when the task runs, not when it is built.
      activity.saveBitmap(bitmap, activity.savedPath);
    }
  }
