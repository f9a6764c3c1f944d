/*
 * Carries a whole GroupModel as a message body, so a room change arrives as one object holding all
 * of the room's fields.
 */
package com.belnorex.haile19.model.room.group;

import com.belnorex.haile19.model.room.GroupModel;

public class GroupChatUpdateDo {
    private GroupModel update;

    public GroupModel getUpdate() {
        return update;
    }

    public void setUpdate(GroupModel update) {
        this.update = update;
    }
}
