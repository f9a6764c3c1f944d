/*
 * Envelope of a room or call message. The int type and the Object body travel together, and
 * nothing here checks that they agree, so whoever sets one must set the other to match.
 */
package com.belnorex.haile19.model.room.group;

import com.tencent.TIMMessageStatus;

/**
 * A room or call IM message: body is one of the GroupChat*Do classes, chosen by type (ChatType
 * code). self, status and timestamp are set locally from the TIMMessage.
 */
public class GroupChatDo {
    private int type;
    /**
     * Typed as Object, so this class accepts any value and never checks it against type.
     */
    private Object body;
    private GroupChatUser user;
    private boolean self;
    /**
     * Status of the local message from the Tencent IM SDK, null until set.
     */
    private TIMMessageStatus status;
    private long timestamp;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public GroupChatUser getUser() {
        return user;
    }

    public void setUser(GroupChatUser user) {
        this.user = user;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public TIMMessageStatus getStatus() {
        return status;
    }

    public void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
