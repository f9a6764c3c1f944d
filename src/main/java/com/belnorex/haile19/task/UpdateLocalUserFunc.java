/*
 * Map step in UserTotalTask's chain that refreshes the session user when the loaded profile is the
 * caller's own, then passes the model on unchanged for UserTotalCallback.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.model.UserModel;

class UpdateLocalUserFunc implements rx.functions.Func1 {
    final UserTotalTask task;

    UpdateLocalUserFunc(UserTotalTask task) {
        this.task = task;
    }

    public UserModel updateLocalUser(UserModel model) {
        // only the logged-in user's own profile replaces the cached session user
        if (AppGlobals.getCurrentUser().getUserId() == model.getUserId()) {
            // The loaded profile takes over the existing session token before it replaces the
            // current user, so the token held in AppGlobals carries over.
            model.setToken(AppGlobals.getCurrentUser().getToken());
            AppGlobals.setCurrentUser(model);
            AppGlobals.getCurrentUser().setVipModel(model.getVipModel());
            AppGlobals.setLevelPrivilege(model.getLevelPrivilegeModel());
        }
        return model;
    }

    @Override
    public Object call(Object value) {
        return updateLocalUser((UserModel) value);
    }
}
