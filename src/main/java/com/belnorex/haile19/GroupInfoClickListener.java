/*
 * On click, asks SilenceGuestTask, bound to the application's current activity, to silence guests
 * in the group of AppGlobals.currentRoom, identified by that group's id.
 */
package com.belnorex.haile19;

import android.view.View;

import com.belnorex.haile19.task.SilenceGuestTask;

class GroupInfoClickListener implements View.OnClickListener {
	
	final MCApplication application;
	GroupInfoClickListener(MCApplication application){
		this.application = application;
	}

	@Override
	public void onClick(View v) {
		new SilenceGuestTask(application.getCurrentActivity())
		.silence(AppGlobals.currentRoom.getGroup().getGroupId());
	}
}
