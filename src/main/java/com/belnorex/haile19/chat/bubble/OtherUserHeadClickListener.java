/*
 * Opens the profile page of the user whose avatar was tapped, reading that user from the view tag
 * that bindUser stores.
 */
package com.belnorex.haile19.chat.bubble;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.model.room.group.GroupChatUser;

/**
 * 点击其他人的头像 进入个人资料页
 */
class OtherUserHeadClickListener implements View.OnClickListener {

    final ChatMessageHolder holder;

    OtherUserHeadClickListener(ChatMessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        GroupChatUser peer = (GroupChatUser) view.getTag(R.id.image_tag);
        if (null != peer) {
            // Users whose ids pass isIdBelowThreshold, the ones shown with the system avatar, open
            // no profile.
            if (!AppGlobals.isIdBelowThreshold(peer.getUserId())) {
                PersonInfoActivity.start(holder.activity, peer.getUserId());
            }
        }

    }
}
