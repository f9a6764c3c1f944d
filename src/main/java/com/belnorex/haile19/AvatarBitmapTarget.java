/*
 * A Glide target that waits for a user's avatar bitmap and then, depending on a stored switch,
 * opens the application's invite dialog with it.
 */
package com.belnorex.haile19;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.PropertiesUtil;

class AvatarBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final MCApplication application;
    final Activity activity;
    final UserModel user;

    AvatarBitmapTarget(MCApplication mCApplication, Activity activity, UserModel userModel) {
        this.application = mCApplication;
        this.activity = activity;
        this.user = userModel;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> loger) {
        // CHAT_FREESWITCH defaults to 1. The value is kept in pendingRequestCode, and any value
        // other than 1 shows the invite dialog, so 1 suppresses it.
        this.application.pendingRequestCode = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        if (this.application.pendingRequestCode != 1) {
            this.application.showInviteDialog(this.activity, this.user, bitmap);
        }
    }
}
