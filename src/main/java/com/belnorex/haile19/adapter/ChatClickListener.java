/*
 * Saves or updates the tagged user through the local user DAO, then starts a chat by that user's
 * id from the recommend adapter's activity. A view with no user tag is ignored.
 */
package com.belnorex.haile19.adapter;

import android.view.View;

import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;

class ChatClickListener implements View.OnClickListener {

	final HomeRecommendAdapter adapter;

	ChatClickListener(HomeRecommendAdapter homeRecommendAdapter) {
		this.adapter = homeRecommendAdapter;
	}

	@Override
	public void onClick(View v) {
		UserModel	user= (UserModel) v.getTag();
		if(user!=null){
			UserDao userDao = UserDao.getInstance(adapter.activity);
			userDao.saveOrUpdateUser(user);
			ChatActivity.startChat(adapter.activity, user.getUserId());
		}
	}
}
