/*
 * Hands the successful result's data, as a string, to the activity's loadMessages; failure and
 * finish are ignored, so a failed send shows the user nothing.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.task.ApiRequest;

class ChatSendCallback implements ApiRequest.RequestListener {
    final ChatActivity activity;

    ChatSendCallback(ChatActivity chatactivity) {
        activity = chatactivity;
    }

    @Override
    public void onSuccess(ViewResult viewResult, String s) {
        String s1;
        s1 = viewResult.getData().toString();
        activity.loadMessages(s1);
    }

    @Override
    public void onFailure(ViewResult viewResult, String s) {

    }

    @Override
    public void onFinish() {
    }
}
