/*
 * Implements ApiRequest.RequestListener for the chat screen with empty success, failure and finish
 * callbacks, so a request given this listener changes nothing in the UI, whatever its outcome.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.task.ApiRequest;

class ChatRequestResultCallback implements ApiRequest.RequestListener {
    final ChatActivity activity;

    ChatRequestResultCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ViewResult viewResult, String requestMsg) {
    }

    @Override
    public void onFailure(ViewResult viewResult, String requestMsg) {
    }

    @Override
    public void onFinish() {
    }
}
