/*
 * One prop use in a room: the seat index, the prop id, an int result and a list of card ids, all
 * held exactly as set.
 */
package com.belnorex.haile19.model.room.group;

import java.util.List;

public class GroupChatPropDo {
    private int index;
    /** PropEnum id */
    private byte propId;
    private int result;
    /** PokerEnum ids */
    private List<Integer> pokers;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public byte getPropId() {
        return propId;
    }

    public void setPropId(byte propId) {
        this.propId = propId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<Integer> getPokers() {
        return pokers;
    }

    public void setPokers(List<Integer> pokers) {
        this.pokers = pokers;
    }
}
