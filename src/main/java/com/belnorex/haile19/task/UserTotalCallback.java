/*
 * Final step of UserTotalTask's chain: receives the user after UpdateLocalUserFunc and, holding
 * the whole UserTotal, fills the profile screen or refreshes the main screen's "me" tab. A null
 * user does nothing.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.UserTotal;

import rx.functions.Action1;

class UserTotalCallback implements Action1 {
    final UserTotalTask task;
    /**
     * Full response parsed in UserTotalTask; the chain itself carries only its user info, so the
     * other sections come from here.
     */
    final UserTotal total;

    UserTotalCallback(UserTotalTask task, UserTotal total) {
        this.task = task;
        this.total = total;
    }

    public void showTotal(UserModel model) {
        if (model != null) {
            if (task.activity instanceof PersonInfoActivity) {
                ((PersonInfoActivity) task.activity).showUser(model);
                ((PersonInfoActivity) task.activity).showDynamics(total.getDynamics());
                ((PersonInfoActivity) task.activity).showPhotos(true,total.getPhotos());
                ((PersonInfoActivity) task.activity).showGifts(true,total.getRecGifts());
                ((PersonInfoActivity) task.activity).showRoomChatButton(total.getInGroup());
                ((PersonInfoActivity) task.activity).showRoom(total.getGroup());
                ((PersonInfoActivity) task.activity).showGuards(total.getDefenders());
            }
            // MainActivity is only told to refresh its "me" tab; none of the UserTotal sections
            // are passed to it.
            if (task.activity instanceof MainActivity) {
                ((MainActivity) task.activity).refreshMeFragment();
            }
        }
    }

    @Override
    public void call(Object value) {
        showTotal((UserModel) value);
    }
}
