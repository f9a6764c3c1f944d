/*
 * Listens for the follow request started from a DynamicViewHolder. On success it inverts the
 * holder's hasFollow flag and rebinds, so the follow icon updates; failure and completion do
 * nothing.
 */
package com.belnorex.haile19.adapter.base;

import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;

class FollowTaskListener implements BaseTask.TaskListener {
	final DynamicViewHolder holder;

	FollowTaskListener(DynamicViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void doSuccess(Object result, String str) {
		onFollowChanged((ViewResult) result, str);
	}

	@Override
	public void doFial(ViewResult result, String flag) {

	}

	@Override
	public void doAfter() {

	}

	public void onFollowChanged(ViewResult viewResult, String str) {
		if (holder.dynamic != null) {
			holder.dynamic.setHasFollow(!holder.dynamic.isHasFollow());
			holder.bindData();
		}
	}
}
