/*
 * Continues a room entry after GroupJoinCallback quits a non-matching group. On success it enters
 * the parent's room with the last flag true, reusing the parent's activity and extra. On failure
 * it broadcasts ENTER_ROOM_FAIL tagged --2--, which sets it apart from the --1-- tag used when the
 * query itself fails.
 */
package com.belnorex.haile19;

import android.content.Intent;

import com.tencent.TIMCallBack;

class GroupQuitCallback implements TIMCallBack {

	final GroupJoinCallback parent;
	
	GroupQuitCallback(GroupJoinCallback parent){
		this.parent = parent;
	}
	
	@Override
	public void onError(int code, String desc) {
		parent.application.sendBroadcast(new Intent("com.langu.aiai.ENTER_ROOM_FAIL").putExtra("error", "网络异常,请重试--2--" + code + ":" + desc));
	}

	@Override
	public void onSuccess() {
		parent.application.enterGroupWithCheck(parent.activity, parent.roomId, parent.extra, true);
	}
	
}
