/*
 * Reacts to room broadcasts for the voice chat fragment. Speaking and silence actions update one
 * user's speaking state. A kick for the current group leaves the room. A seat refresh sets the mic
 * controls and forces every seat holder to redraw. Each action is tested in its own if by string
 * equality, so an intent runs at most one branch.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.adapter.RoomSeatHolder;

class RoomVoiceReceiver extends BroadcastReceiver {
    final RoomVoiceChatFragment fragment;

    RoomVoiceReceiver(RoomVoiceChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 有人说话
        if (action.equals("com.langu.aiai.SOMEONE_VOICE")) {
            // A missing identify extra yields user id 0.
            long identify = intent.getLongExtra("identify",
                    0);// 正在说话用户ID
            fragment.updateSpeaking(identify, true);
        }
        // 有人开始静暗
        if (action.equals("com.langu.aiai.SOMEONE_SILENCE")) {
            long identify = intent.getLongExtra("identify",
                    0);// 静暗用户ID
            fragment.updateSpeaking(identify, false);
        }
        // 收到房间信息
        if (action.equals("com.langu.aiai.RECEIVE_GROUP_MESSAGE")) {
        }
        if (action.equals("com.langu.aiai.RECEIVE_GROUP_MESSAGE_KICK")) {
            long groupId = intent.getLongExtra("groupId", 0);
            // Compares against the current room's group id, so AppGlobals.currentRoom must be set
            // when a kick arrives; a missing groupId extra reads as 0.
            if(groupId == AppGlobals.currentRoom.getGroup().getGroupId()) {
                MCApplication.getInstance().leaveRoom();
            }
        }
        if (action.equals("com.langu.aiai.REFRESH_SEAT_HOLD")) {
            // The one enableMic flag, false by default, drives both mic visibility and the mic
            // state.
            boolean version = intent.getBooleanExtra(
                    "enableMic", false);
            fragment.setMicVisible(version);
            fragment.setMicOn(version);
            // Every seat holder is force-refreshed after the mic state is set.
            for (RoomSeatHolder holder : fragment.seatViews) {
                holder.forceRefresh();
            }
        }
    }
}
