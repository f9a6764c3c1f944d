/*
 * Extends UserModel with a long ranked value and an int flower count, so a rank list row keeps
 * every user field plus these two.
 */
package com.belnorex.haile19.model.rank;

import com.belnorex.haile19.model.UserModel;

/**
 * A user in a rank list: value is the ranked amount, flowers the flowers received.
 */
public class RankUserModel extends UserModel {
    private long value;
    private int flowers;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public int getFlowers() {
        return flowers;
    }

    public void setFlowers(int flowers) {
        this.flowers = flowers;
    }
}
