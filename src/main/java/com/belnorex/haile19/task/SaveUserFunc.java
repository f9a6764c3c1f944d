/*
 * Map step in UserInfoTask's chain: stores the parsed UserModel through UserDao, using the task's
 * activity as context, and passes on what saveOrUpdateUser returns.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.UserModel;

class SaveUserFunc implements rx.functions.Func1 {
    final UserInfoTask task;

    SaveUserFunc(UserInfoTask task) {
        this.task = task;
    }

    public UserModel saveUser(UserModel model) {
        return UserDao.getInstance(task.activity).saveOrUpdateUser(model);
    }

    @Override
    public Object call(Object value) {
        return saveUser((UserModel) value);
    }
}
