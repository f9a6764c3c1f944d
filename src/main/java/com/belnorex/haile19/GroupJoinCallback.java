/*
 * Decides how to enter room roomId from the list of groups the user has already joined. An empty
 * list enters directly with the last flag true. A group whose id equals roomId enters with false
 * and ends the loop. Every other group is quit, and each successful quit enters with true through
 * GroupQuitCallback, so two unmatched groups lead to two entry calls. A failed query broadcasts
 * ENTER_ROOM_FAIL tagged --1-- along with its code.
 */
package com.belnorex.haile19;

import android.content.Intent;

import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

class GroupJoinCallback implements TIMValueCallBack {

	final MCApplication application;
	final int roomId;
	final BaseActivity activity;
	final String extra;
	
	GroupJoinCallback(MCApplication application, int roomId, BaseActivity activity, String extra){
		this.application = application;
		this.roomId = roomId;
		this.activity = activity;
		this.extra = extra;
	}
	
	@Override
	public void onSuccess(Object obj) {
		@SuppressWarnings("unchecked")
		List<TIMGroupBaseInfo> groups = (List<TIMGroupBaseInfo>) obj;
		checkJoinedGroups(groups);
	}
	
	@Override
	public void onError(int code, String desc) {
		application.sendBroadcast(new Intent("com.langu.aiai.ENTER_ROOM_FAIL").putExtra("error", "网络异常,请重试--1--" + code + ":" + desc));
	}
	
	/**
	 * 检查已经加入组的情况
	 * @param groups
	 */
	public void checkJoinedGroups(List<TIMGroupBaseInfo> groups) {
		int size = groups.size();
		if (size > 0) {
			TIMGroupBaseInfo base;
			for (int i = 0; i < size; i++) {

				base = groups.get(i);
				if (base == null || StringUtil.isBlank(base.getGroupId())) {
					continue;
				}
				// parseInt throws NumberFormatException on a non-numeric id. Quits already started
				// for earlier groups continue after the match returns.
				if (Integer.parseInt(base.getGroupId()) == roomId) {
					application.enterGroupWithCheck(activity, roomId, extra, false);
					return;
				} else {
					// 要加入的群与用户已经加入的群不一致,先注销已经加入的群
					TIMGroupManager.getInstance().quitGroup(base.getGroupId(), 
							new GroupQuitCallback(this));
				}
			}
		}
		else {
			application.enterGroupWithCheck(activity, roomId, extra, true);
		}
	}
}
