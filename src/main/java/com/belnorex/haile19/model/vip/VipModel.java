/*
 * Carries one VIP membership record as plain fields, read and written through accessors with no
 * validation. Because it is Serializable, it can be passed through Java serialization as long as
 * the class layout stays compatible.
 */
package com.belnorex.haile19.model.vip;

import java.io.Serializable;

public class VipModel implements Serializable {
    private String icon;
    /**
     * Every int field defaults to 0 and icon defaults to null until set, so a zero here cannot be
     * told apart from a value never received.
     */
    private int itemId;
    private int months;
    /**
     * This is kept as a long, unlike the int counts beside it, and the code gives it no unit.
     */
    private long expireDate;
    private int days;
    private int vip;
    private int receiveGold;
    private int iconState;

    public int getIconState() {
        return iconState;
    }

    public void setIconState(int iconState) {
        this.iconState = iconState;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getReceiveGold() {
        return receiveGold;
    }

    public void setReceiveGold(int receiveGold) {
        this.receiveGold = receiveGold;
    }
}
