/*
 * Receives the Boolean from PhoneSaveUserFunc after a phone login: true opens MainActivity and
 * finishes the login activity, while false or an error shows a toast. It reaches the activity
 * through the task's package-private field.
 */
package com.belnorex.haile19.task;

import android.content.Intent;

import com.belnorex.haile19.activity.MainActivity;

import rx.Subscriber;

class PhoneLoginSaveSubscriber extends Subscriber {

    final PhoneLoginTask task;

    PhoneLoginSaveSubscriber(PhoneLoginTask task) {
        this.task = task;
    }

    @Override
    public void onNext(Object result) {
        // The cast holds because PhoneSaveUserFunc returns a Boolean.
        onSaveResult((Boolean) result);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        task.activity.showCustomToast("用户资料存储失败---"+e.getMessage());
    }

    public void onSaveResult(Boolean result) {
        if (result) {
            task.activity.startActivity(new Intent(task.activity, MainActivity.class));
            task.activity.finish();
        } else {
            task.activity.showCustomToast("用户资料存储失败");
        }

    }
}
