/*
 * Body of a gift message: the giving and receiving GroupChatUser, the ChatGift sent and how it is
 * drawn, each held as set with no validation.
 */
package com.belnorex.haile19.model.room.group;

import com.belnorex.haile19.model.chat.ChatGift;

/**
 * drawType is a ChatGiftType code.
 */
public class GroupChatGiftDo {
    private GroupChatUser from;
    /**
     * Carries its own seat index, as every GroupChatUser does.
     */
    private GroupChatUser to;
    private ChatGift gift;
    private int drawType;

    public GroupChatUser getFrom() {
        return from;
    }

    public void setFrom(GroupChatUser from) {
        this.from = from;
    }

    public GroupChatUser getTo() {
        return to;
    }

    public void setTo(GroupChatUser to) {
        this.to = to;
    }

    public ChatGift getGift() {
        return gift;
    }

    public void setGift(ChatGift gift) {
        this.gift = gift;
    }

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }
}
