/*
 * Receives the bitmap that Glide loads, sets the zoomable image to fit the screen, stretches it
 * vertically by its aspect ratio and then shows it.
 */
package com.belnorex.haile19.activity;

import android.graphics.Bitmap;
import android.util.Log;

import com.belnorex.haile19.view.imagezoom.ImageViewTouchBase;

class PostPicTextImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

  final PostPicTextActivity activity;

  PostPicTextImageTarget(PostPicTextActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
    // Width and height are held as floats so the ratio is not cut off by integer division.
    float width = bitmap.getWidth();
    float height = bitmap.getHeight();
    activity.touchImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    if (bitmap.getWidth() > bitmap.getHeight()) {
      Log.d("TAG", "图片宽=" + bitmap.getWidth() + "-----------图片高=" + bitmap.getHeight());
      // Both branches scale Y by the longer side over the shorter side, times 1.2: a 1200×800
      // bitmap gives 1.5 × 1.2 = 1.8, and so does an 800×1200 one.
      float v = (width / height) * 1.2f;
      activity.touchImg.setScaleY(v);
      activity.touchImg.setImageBitmap(bitmap);
    } else {
      // A square bitmap falls into this branch and gets 1.0 × 1.2 = 1.2.
      Log.d("TAG", "图片宽=" + bitmap.getWidth() + "-----------图片高=" + bitmap.getHeight());
      float v = (height / width) * 1.2f;
      activity.touchImg.setScaleY(v);
      activity.touchImg.setImageBitmap(bitmap);
    }


  }
}
