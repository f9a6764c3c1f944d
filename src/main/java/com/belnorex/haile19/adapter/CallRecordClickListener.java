/*
 * Handles taps on the call-or-chat button of a call record row, using the UserModel that
 * CallRecordsAdapter stored in the button's tag. For an online user it opens
 * CallingForCustomerActivity with the user and the value 4. For an offline user it first saves or
 * updates the user in the local UserDao, then opens the chat screen for that user id.
 */
package com.belnorex.haile19.adapter;

import android.view.View;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;

class CallRecordClickListener implements View.OnClickListener{

    final CallRecordsAdapter adapter;

    CallRecordClickListener(CallRecordsAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        UserModel userModel = (UserModel) v.getTag();

        // A button with no tag is ignored.
        if (userModel != null) {
            if (userModel.isOnline()) {
                AppGlobals.isIdBelowThreshold(userModel.getGroupId());
                //跳转到客户界面
                CallingForCustomerActivity.start(adapter.activity,
                        userModel, 4);
            } else {
                //保存用户信息
                UserDao.getInstance(adapter.activity).saveOrUpdateUser(userModel);
                //保存后，在进入聊天界面
                ChatActivity.startChat(adapter.activity, userModel.getUserId());
            }
        }
    }
}
