/*
 * Background step of RegisterTask's AsyncJob. It saves the user through UserDao, makes the
 * returned user current, copies the VIP and level-privilege models from the reply and returns
 * true.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.AsyncJob;

class RegisterSaveAction implements AsyncJob.AsyncAction {
    final RegisterTask registerTask;

    final UserModel user;

        RegisterSaveAction(RegisterTask registerTask, UserModel user) {
            this.registerTask = registerTask;
            this.user = user;
        }

        @Override
        public Object doAsync() {
            return saveUser();
        }

        public Boolean saveUser() {
            // Stores the object returned by saveOrUpdateUser, not the reply's user, as the current
            // user.
            AppGlobals.setCurrentUser(UserDao.getInstance(registerTask.activity).saveOrUpdateUser(user));
            AppGlobals.getCurrentUser().setVipModel(user.getVipModel());
            AppGlobals.setLevelPrivilege(user.getLevelPrivilegeModel());
            // Returns true whenever the three steps above finish without throwing;
            // RegisterFinishAction gets this value.
            return true;
        }
    }
