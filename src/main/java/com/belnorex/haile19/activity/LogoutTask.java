/*
 * Clears the signed-in session when run. It logs out of the IM observable, deletes the stored user
 * through UserDao and blanks the ISME preference. It then sets the global current user and level
 * privilege to null.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.im.event.ImObservable;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.level.LevelPrivilegeModel;
import com.belnorex.haile19.util.PropertiesUtil;

class LogoutTask implements Runnable {
    final BaseActivity activity;


    LogoutTask(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void run() {
        ImObservable.getInstance().logout();
        UserDao.getInstance(activity).deleteUser();
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.ISME, "");
        AppGlobals.setCurrentUser((UserModel) null);
        AppGlobals.setLevelPrivilege((LevelPrivilegeModel) null);
    }
}
