/*
 * Stores a phone-login user through UserDao and makes the stored record the app's current user,
 * with the login's VIP and level privilege models attached. It returns whether a current user is
 * now set.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;

import rx.functions.Func1;

class PhoneSaveUserFunc implements Func1 {

    final PhoneLoginTask task;

    PhoneSaveUserFunc(PhoneLoginTask task) {
        this.task = task;
    }

    @Override
    public Object call(Object o) {
        return this.saveUser((UserModel) o);
    }
    public Boolean saveUser(UserModel user){
        AppGlobals.setCurrentUser(UserDao.getInstance(task.activity).saveOrUpdateUser(user));
        // The VIP model is copied from the login user onto the stored record that AppGlobals now
        // holds.
        AppGlobals.getCurrentUser().setVipModel(user.getVipModel());
        AppGlobals.setLevelPrivilege(user.getLevelPrivilegeModel());
        return AppGlobals.getCurrentUser() != null;
    }
}
