/*
 * Glide target for a Bitmap load. When the image is ready, it sets the bitmap directly on
 * MatchingActivity's headImg view and ignores the animation argument.
 */
package com.belnorex.haile19.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class MatchingHeadImageTarget extends SimpleTarget<Bitmap>
{
    final  MatchingActivity activity;

    MatchingHeadImageTarget( MatchingActivity activity )
    {
      this.activity=activity;
    }

    public void onResourceReady(  Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation )
    {
        activity.headImg.setImageBitmap(resource);
    }
}
