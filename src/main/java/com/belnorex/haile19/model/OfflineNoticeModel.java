/*
 * Holds four push switches: a master switch plus message, dynamic and room.
 */
package com.belnorex.haile19.model;

/**
 * Offline push switches, each 1 = on, 0 = off.
 */
public class OfflineNoticeModel {
    /**
     * Each switch is an int rather than a boolean, and a fresh instance has every switch at 0,
     * which means off.
     */
    private int allSwitch;
    private int messageSwitch;
    private int dynamicSwitch;
    private int roomSwitch;

    /**
     * Nothing here enforces the 0 or 1 range or links allSwitch to the other three switches.
     */
    public int getAllSwitch() {
        return allSwitch;
    }

    public void setAllSwitch(int allSwitch) {
        this.allSwitch = allSwitch;
    }

    public int getMessageSwitch() {
        return messageSwitch;
    }

    public void setMessageSwitch(int messageSwitch) {
        this.messageSwitch = messageSwitch;
    }

    public int getDynamicSwitch() {
        return dynamicSwitch;
    }

    public void setDynamicSwitch(int dynamicSwitch) {
        this.dynamicSwitch = dynamicSwitch;
    }

    public int getRoomSwitch() {
        return roomSwitch;
    }

    public void setRoomSwitch(int roomSwitch) {
        this.roomSwitch = roomSwitch;
    }
}
