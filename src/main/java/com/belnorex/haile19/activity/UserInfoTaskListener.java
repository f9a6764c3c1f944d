/*
 * Handles the task that loads the chat peer's profile. On success, the result data is parsed into
 * a UserModel stored as peerUser, and then the peer conversation is loaded. On failure, the
 * message is toasted, and doAfter hides the loading indicator.
 */
package com.belnorex.haile19.activity;

import android.util.Log;

import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

class UserInfoTaskListener implements BaseTask.TaskListener {
    final ChatActivity activity;

    UserInfoTaskListener(ChatActivity chatactivity) {
        activity = chatactivity;
    }

    @Override
    public void doSuccess(Object obj, String s) {
        onUserInfoLoaded((ViewResult) obj, s);
    }

    public void onUserInfoLoaded(ViewResult viewresult, String s) {
        // A non-blank message is toasted even on success, before the data is checked.
        if (!StringUtil.isBlank(s)) {
            activity.showCustomToast(s);
        }
        // Assumes the result is non-null; a missing payload leaves the profile unloaded.
        if (viewresult.getData() == null) {
            return;
        }
        Log.d("TAG", "=========================" + viewresult.getData().toString());

        activity.peerUser = JsonUtil.Json2T(viewresult.getData().toString(), UserModel.class);
        // loadPeerConversation runs only after peerUser is set, so it can read the parsed profile;
        // when parsing yields null, no conversation is loaded.
        if (activity.peerUser != null) {
            activity.loadPeerConversation();
        }
    }

    @Override
    public void doFial(ViewResult viewResult, String s) {
        activity.showCustomToast(s);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }
}
