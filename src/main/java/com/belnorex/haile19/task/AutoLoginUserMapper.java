/*
 * Used as an RxJava map step for auto-login: call casts each emitted item to UserModel, writes it
 * to the user database and the app globals, and emits whether a current user is now set.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;

import rx.functions.Func1;

/**
 * Saves the user returned by auto-login and makes it the current user in AppGlobals.
 */
class AutoLoginUserMapper implements Func1 {

    /**
     * Gives access to the task's mainActivity, which UserDao.getInstance receives.
     */
    final AutoLoginTask task;

    AutoLoginUserMapper(AutoLoginTask task) {
        this.task = task;
    }

    @Override
    public Object call(Object o) {
        // The raw Func1 takes any Object; an item that is not a UserModel makes the cast throw
        // ClassCastException.
        return this.saveUser((UserModel) o);
    }

    /**
     * Runs on the scheduler chosen by the subscribe call in the task, not on the main thread.
     */
    public Boolean saveUser(UserModel user) {
        // The current user becomes the record that saveOrUpdateUser returns. The next lines copy
        // the VIP data from the incoming user onto it and set the level privilege from the
        // incoming user.
        AppGlobals.setCurrentUser(UserDao.getInstance(task.mainActivity).saveOrUpdateUser(user));
        AppGlobals.getCurrentUser().setVipModel(user.getVipModel());
        AppGlobals.setLevelPrivilege(user.getLevelPrivilegeModel());
        return AppGlobals.getCurrentUser() != null;
    }
}
