/*
 * Opens the calling screen for the user held in the clicked view's tag, starting it from the
 * recommend adapter's activity with mode value 1; a view with no user tag does nothing.
 */
package com.belnorex.haile19.adapter;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.model.UserModel;

class CallClickListener implements View.OnClickListener {

	final HomeRecommendAdapter adapter;

	CallClickListener(HomeRecommendAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		UserModel	user= (UserModel) v.getTag();
		if(user!=null){
			AppGlobals.isIdBelowThreshold(user.getGroupId());
			CallingForCustomerActivity.start(adapter.activity, user,1);
		}
	}
}
