/*
 * Carries one chat message between two users: sender, receiver, a type code, an untyped body and a
 * timestamp. Nothing checks that the body matches the type.
 */
package com.belnorex.haile19.model.chat;

import com.belnorex.haile19.model.UserModel;

/**
 * A one-to-one IM message: body is one of the Chat*Do classes, chosen by type (ChatType code).
 */
public class ChatDo {
    private UserModel user;
    private UserModel toUser;
    private int type;
    /**
     * The body is declared as Object, so readers must cast it to the class that type names. A
     * wrong pairing fails with ClassCastException at the reader's cast, not when setBody is
     * called.
     */
    private Object body;
    /** milliseconds */
    private long timestamp;

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public UserModel getToUser() {
        return toUser;
    }

    public void setToUser(UserModel toUser) {
        this.toUser = toUser;
    }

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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
