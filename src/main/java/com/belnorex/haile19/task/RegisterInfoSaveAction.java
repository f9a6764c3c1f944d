/*
 * Background step of RegisterInfoTask's AsyncJob. It saves the user through UserDao and makes the
 * user that UserDao returns the current user. It copies the VIP and level-privilege models from
 * the reply onto that user and reports whether a current user is set.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.AsyncJob;

class RegisterInfoSaveAction implements AsyncJob.AsyncAction {
    final RegisterInfoTask registerInfoTask;

    final UserModel user;

        RegisterInfoSaveAction(RegisterInfoTask registerInfoTask, UserModel user) {
            this.registerInfoTask = registerInfoTask;
            this.user = user;
        }

        @Override
        public Object doAsync() {
            return saveUser();
        }

        public Boolean saveUser() {
            // Stores the object returned by saveOrUpdateUser, not the reply's user, as the current
            // user.
            AppGlobals.setCurrentUser(UserDao.getInstance(registerInfoTask.activity).saveOrUpdateUser(user));
            // The VIP model is copied from the reply's model onto the stored current user.
            AppGlobals.getCurrentUser().setVipModel(user.getVipModel());
            AppGlobals.setLevelPrivilege(user.getLevelPrivilegeModel());
            // This Boolean is the value that RegisterInfoFinishAction receives.
            return AppGlobals.getCurrentUser() != null;
        }
    }
