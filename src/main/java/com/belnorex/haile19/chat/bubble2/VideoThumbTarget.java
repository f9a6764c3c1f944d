package com.belnorex.haile19.chat.bubble2;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c;
import com.bumptech.glide.request.b.g;

/**
 * Puts the loaded thumbnail bitmap into the owning holder's image view.
 */
class VideoThumbTarget extends g<Bitmap> {

  final VideoMessageHolder owner;

  VideoThumbTarget(VideoMessageHolder me) {
    owner = me;
  }

  /**
   * Writes straight to the field, so the owner's initContentView must already have run.
   */
  @Override public void a(Bitmap resource, c<? super Bitmap> glideAnimation) {
    owner.videoImage.setImageBitmap(resource);
  }
}
