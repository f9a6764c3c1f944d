/*
 * Saves a third-party-login user through UserDao and makes the saved record the current user in
 * AppGlobals, with the login's VIP and level privilege models attached. It returns whether a
 * current user is now set.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;

import rx.functions.Func1;

class ThirdSaveUserFunc implements Func1 {

    final ThirdLoginTask task;

    ThirdSaveUserFunc(ThirdLoginTask task) {
        this.task = task;
    }

    @Override
    public Object call(Object o) {
        return this.saveUser((UserModel) o);
    }

    public Boolean saveUser(UserModel user) {
        AppGlobals.setCurrentUser(UserDao.getInstance(task.activity).saveOrUpdateUser(user));
        // Copies the VIP model from the login user onto the record now held as current.
        AppGlobals.getCurrentUser().setVipModel(user.getVipModel());
        AppGlobals.setLevelPrivilege(user.getLevelPrivilegeModel());
        return AppGlobals.getCurrentUser() != null;
    }
}
