/*
 * Handles a tap on a member row's remove action by opening a confirmation dialog on the row's
 * activity. The confirm button goes to AdminRemoveConfirmListener and the cancel button to a
 * listener that does nothing.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.model.UserModel;

class AdminRemoveClickListener implements View.OnClickListener {
	final RoomSetAdminActivity.MemberViewHolder holder;
	final UserModel user;

	AdminRemoveClickListener(RoomSetAdminActivity.MemberViewHolder memberViewHolder, UserModel users) {
		holder = memberViewHolder;
		user = users;
	}

	@Override
	public void onClick(View view) {
		holder.activity.showConfirmDialog("确认移除该管理?", "确定",
				new AdminRemoveConfirmListener(this), "取消",
				new EmptyClickListener(this));
	}

}
