/*
 * Error handler of UserInfoTask's chain: shows the throwable's message as a short toast on the
 * task's activity.
 */
package com.belnorex.haile19.task;

import android.widget.Toast;

import rx.functions.Action1;

class ShowErrorCallback implements Action1 {
    final UserInfoTask task;

    ShowErrorCallback(UserInfoTask task) {
        this.task = task;
    }

    public void showError(Throwable e) {
        Toast.makeText(task.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void call(Object value) {
        showError((Throwable) value);
    }
}
