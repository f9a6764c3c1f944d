/*
 * One points record, with a type code, a points amount and a creation time.
 */
package com.belnorex.haile19.model;

/**
 * One points record; type uses IntegralRecordActivity's codes (5 withdraw, 7 call, 3 gift, 8 chat).
 */
public class IntegralRecord {
    private int type;
    /**
     * The class does not check the sign of point or the range of type.
     */
    private int point;
    private long createTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
