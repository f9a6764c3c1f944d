/*
 * Opens the current user's own profile page when their avatar is tapped, taking the id from
 * AppGlobals rather than from the message.
 */
package com.belnorex.haile19.chat.bubble;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.PersonInfoActivity;

/**
 * 点击自己的头像 进入个人资料页
 */
class SelfHeadClickListener implements View.OnClickListener {

    final ChatMessageHolder holder;

    SelfHeadClickListener(ChatMessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PersonInfoActivity.start(holder.activity, AppGlobals.getCurrentUser().getUserId());
    }
}
