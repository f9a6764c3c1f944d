/*
 * Plain data holder for a heartbeat reply, with one getter and one setter per field and no logic.
 * The numbers read 0 and enough reads false until they are set.
 */
package com.belnorex.haile19.model.p2p;

public class HeartBeatModel {
    /**
     * Stored as a long, while price and point are int.
     */
    private long leftGold;
    private boolean enough;
    private int price;
    private int point;

    public long getLeftGold() {
        return leftGold;
    }

    public void setLeftGold(long leftGold) {
        this.leftGold = leftGold;
    }

    public boolean isEnough() {
        return enough;
    }

    public void setEnough(boolean enough) {
        this.enough = enough;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
