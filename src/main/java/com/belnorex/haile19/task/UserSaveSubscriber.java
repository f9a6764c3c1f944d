/*
 * Receives the result of saving user data during AutoLoginTask's login flow. An error toasts its
 * message on the owner's mainActivity and broadcasts a login-failure intent, while a delivered
 * value continues the flow by starting the IM login.
 */
package com.belnorex.haile19.task;

import android.content.Intent;

import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.util.LogUtil;

class UserSaveSubscriber extends rx.Subscriber {
    final AutoLoginTask owner;

    UserSaveSubscriber(AutoLoginTask autoLoginTask) {
        owner = autoLoginTask;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        owner.mainActivity.showCustomToast("用户资料存储失败---" + e.getMessage());
        MCApplication.getInstance().sendBroadcast(new Intent("com.langu.aiai.LOGIN_FAIL"));
    }

    @Override
    public void onNext(Object o) {
        // The value is cast to Boolean, so any other type throws here.
        handleSaved((Boolean) o);
    }

    public void handleSaved(Boolean saved) {
        LogUtil.d("");
        owner.startImLogin();
    }
}
