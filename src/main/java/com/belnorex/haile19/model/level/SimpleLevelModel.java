/*
 * Wraps a single level id, used as one entry in UserLevelModel's simple level list.
 */
package com.belnorex.haile19.model.level;

public class SimpleLevelModel {
    private int levelId;

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }
}
