/*
 * Handles a click on an online member's kick button. It reads the member from the view tag and,
 * when a room group is current, sends a kick request for that group and user; on success
 * RemoveMemberTaskListener removes the row at the stored position.
 */
package com.belnorex.haile19.adapter;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.task.RoomMemberKickTask;

class MemberClickListener implements View.OnClickListener {
    final OnlineMemberAdapter adapter;
    final int position;

    MemberClickListener(OnlineMemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        UserModel user = ((UserModel) view.getTag());
        if(user != null && AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null) {
            RoomMemberKickTask kickTask = new RoomMemberKickTask(adapter.activity);
            kickTask.setTaskListener(new RemoveMemberTaskListener(this));
            kickTask.kickMember(AppGlobals.currentRoom.getGroup().getGroupId(), user.getUserId());
        }
    }
}
