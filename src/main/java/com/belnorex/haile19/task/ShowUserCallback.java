/*
 * Success handler of UserInfoTask's chain: receives the user returned by SaveUserFunc and shows it
 * on PersonInfoActivity. A null user or any other host activity leaves the screen unchanged.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.model.UserModel;

import rx.functions.Action1;

class ShowUserCallback implements Action1 {
    final UserInfoTask task;

    ShowUserCallback(UserInfoTask task) {
        this.task = task;
    }

    public void showUser(UserModel model) {
        if (model != null && task.activity instanceof PersonInfoActivity) {
            ((PersonInfoActivity) task.activity).showUser(model);
        }
    }

    @Override
    public void call(Object value) {
        showUser((UserModel) value);
    }
}
