/*
 * Receives the result of ChatManager.sendMessage. Success casts the value to TIMMessage and only
 * logs. Failure logs the code and description. Nothing is passed back to the sender.
 */
package com.belnorex.haile19.manager;

import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.belnorex.haile19.util.LogUtil;

class SendMessageCallback implements TIMValueCallBack {
    final ChatManager manager;

    SendMessageCallback(ChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the SDK passes anything other than a TIMMessage.
        onSendSuccess((TIMMessage) o);
    }

    @Override
    public void onError(int code, String desc) {
        LogUtil.d("send message failed. code: " + code + " errmsg: " + desc);
    }

    public void onSendSuccess(TIMMessage msg) {
        LogUtil.d("SendMsg ok");
    }
}
