/*
 * Routes app-wide broadcasts, matched by their action string, to the shared MCApplication state.
 * After an IM login it starts an admin C2C presenter, and after a room entry result it finishes or
 * clears the pending activity. After a quit it enters the room that was queued. Each action has
 * its own if, and the action strings differ, so a broadcast runs only the branch that matches.
 * REENTER_ROOM and LOGIN_SUCCES work as a pair: the first stores the group id and logs in again,
 * and the second reads that id to enter the room again, then resets it.
 */
package com.belnorex.haile19;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.TIMConversationType;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.audio.AvControl;
import com.belnorex.haile19.im.chat.GroupChatPresenter;
import com.belnorex.haile19.im.chat.GroupLivePresenter;
import com.belnorex.haile19.util.NumericUtil;

class AppEventReceiver extends BroadcastReceiver {
    final MCApplication application;
    /** The room a REENTER_ROOM asks to enter again once the AV session is back (LOGIN_SUCCES). */
    int reenterGroupId;

    AppEventReceiver(MCApplication mCApplication) {
        this.application = mCApplication;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.langu.aiai.LOGIN_SUCCES")) {
            // This is replaced on every login broadcast, so the listener belongs to the latest IM
            // session.
            this.application.chatListener = new GroupLivePresenter(MCApplication.getInstance(), "admin", TIMConversationType.C2C);
            this.application.chatListener.start();
            // The session restarted after a 10999 enter result: the room is entered again.
            if (reenterGroupId != 0 && this.application.pendingActivity != null) {
                this.application.enterGroupRoom(this.application.pendingActivity, reenterGroupId, "");
            }
            // The id is cleared on every login, so a stored id is used for at most one login, even
            // when no pending activity was there to enter from.
            reenterGroupId = 0;
        }
        // This only acts while an activity is waiting on the entry; a success with no pending
        // activity starts nothing, not even the room chat.
        if (action.equals("com.langu.aiai.ENTER_ROOM_SUCCES") && this.application.pendingActivity != null) {
            this.application.pendingActivity.dismissLoading();
            this.application.pendingActivity.startActivity(new Intent(MCApplication.getInstance(), RoomActivity.class));
            // The group chat presenter is keyed by the group id as a string; with no current room
            // or group, RoomActivity still opens but no room chat starts.
            if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null) {
                this.application.roomChat = new GroupChatPresenter(MCApplication.getInstance(), "" + AppGlobals.currentRoom.getGroup().getGroupId(), TIMConversationType.Group);
                this.application.roomChat.start();
            }
            // Clearing the pending activity ends this entry attempt.
            this.application.setPendingActivity((BaseActivity) null);
        }
        if (action.equals("com.langu.aiai.ENTER_ROOM_FAIL") && this.application.pendingActivity != null) {
            this.application.pendingActivity.dismissLoading();
            // Toast duration 0 is Toast.LENGTH_SHORT, and the text comes from the intent's "error"
            // extra.
            Toast.makeText(MCApplication.getInstance(), intent.getStringExtra("error"), 0).show();
            this.application.setPendingActivity((BaseActivity) null);
            MCApplication.getInstance().leaveRoom();
        }
        // This handles a quit that was queued to make room for another entry: when pendingGroupId
        // passes NumericUtil.isNotNullOr0, the stored activity, group id and extra go to
        // enterGroupRoom.
        if (action.equals("com.langu.aiai.QUITE_ROOM_SUCCES") && NumericUtil.isNotNullOr0(Integer.valueOf(this.application.pendingGroupId))) {
            this.application.enterGroupRoom(this.application.pendingActivity, this.application.pendingGroupId, this.application.pendingExtra);
        }
        if (action.equals("com.langu.aiai.REENTER_ROOM")) {
            AvControl.setAppContext(MCApplication.getInstance());
            // A missing groupId extra gives 0, which the LOGIN_SUCCES branch treats as no room to
            // enter again.
            reenterGroupId = intent.getIntExtra("groupId", 0);
            // This logs in to IM again with the current user's id and usersig; the stored room is
            // entered only when a LOGIN_SUCCES broadcast arrives.
            ChatManager.getInstance().loginIm("" + AppGlobals.getCurrentUser().getUserId(), AppGlobals.getCurrentUser().getUsersig());
            if (this.application.pendingActivity != null) {
                this.application.pendingActivity.dismissLoading();
                // currentRoom is cleared only when a pending activity exists.
                AppGlobals.currentRoom = null;
            }
        }
        if (action.equals("com.langu.aiai.JOINGROUP_SUCCESS")) {
            this.application.initGroupSession();
        }
    }
}
