/*
 * Runs when the admin-removal dialog is confirmed. It sends a permission change for the chosen
 * user in the current room's group through a RoomAdminRequest built on the row's activity.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.task.RoomAdminRequest;

class AdminRemoveConfirmListener implements View.OnClickListener {
	final AdminRemoveClickListener parent;

	AdminRemoveConfirmListener(AdminRemoveClickListener adminRemoveClickListener) {
		parent = adminRemoveClickListener;
	}

	@Override
	public void onClick(View view) {
		// Without a current room or group there is no group id to send, so the tap is dropped
		// silently.
		if (AppGlobals.currentRoom == null
				|| AppGlobals.currentRoom.getGroup() == null)
			return;

		RoomAdminRequest request = new RoomAdminRequest(parent.holder.activity);
		request.setMemberPermission(AppGlobals.currentRoom.getGroup().getGroupId(),
				parent.user.getUserId(), 2);
	}
}
