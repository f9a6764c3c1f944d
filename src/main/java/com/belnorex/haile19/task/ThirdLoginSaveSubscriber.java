package com.belnorex.haile19.task;

import android.content.Intent;

import com.belnorex.haile19.activity.MainActivity;

import rx.Subscriber;

/**
 * Same as the phone login subscriber, but for the third-party login task.
 */
class ThirdLoginSaveSubscriber extends Subscriber {

    final ThirdLoginTask task;

    ThirdLoginSaveSubscriber(ThirdLoginTask task) {
        this.task = task;
    }

    @Override
    public void onNext(Object result) {
        // The upstream function always emits a Boolean.
        onSaveResult((Boolean) result);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        task.activity.showCustomToast("用户资料存储失败---" + e.getMessage());
    }

    /**
     * True opens the main screen and finishes the login screen, unless the register info page is
     * open for an update; false shows a toast.
     */
    public void onSaveResult(Boolean result) {
        if (result && task.update) {
            return;
        }
        if (result) {
            task.activity.startActivity(new Intent(task.activity, MainActivity.class));
            task.activity.finish();
        } else {
            task.activity.showCustomToast("用户资料存储失败");
        }

    }
}
