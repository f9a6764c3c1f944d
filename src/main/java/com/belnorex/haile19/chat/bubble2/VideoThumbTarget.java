/*
 * Receives the thumbnail bitmap that Glide loads and puts it into the video image view of its
 * owning holder, replacing the placeholder.
 */
package com.belnorex.haile19.chat.bubble2;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class VideoThumbTarget extends SimpleTarget<Bitmap> {

  final VideoMessageHolder owner;

  VideoThumbTarget(VideoMessageHolder me) {
    owner = me;
  }

  @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
    owner.videoImage.setImageBitmap(resource);
  }
}
