/*
 * Holds a user's level page: the current level, experience, a completion percent, vip fields, and
 * two lists of level entries and privilege descriptions. None of the values is computed here, so
 * completeProportion is stored as given rather than derived from presentExp.
 */
package com.belnorex.haile19.model.level;

import java.util.List;

public class UserLevelModel {
    private int level;
    private int presentExp;
    /** percent */
    private int completeProportion;
    private int vip;
    private String vipDesc;
    private String vipAccelerateDesc;
    /**
     * Both lists are returned as stored and are null until set. Their lengths are tied neither to
     * each other nor to level.
     */
    private List<SimpleLevelModel> simpleLevelModelList;
    private List<LevelTypeModel> levelTypeModels;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPresentExp() {
        return presentExp;
    }

    public void setPresentExp(int presentExp) {
        this.presentExp = presentExp;
    }

    public int getCompleteProportion() {
        return completeProportion;
    }

    public void setCompleteProportion(int completeProportion) {
        this.completeProportion = completeProportion;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVipDesc() {
        return vipDesc;
    }

    public void setVipDesc(String vipDesc) {
        this.vipDesc = vipDesc;
    }

    public String getVipAccelerateDesc() {
        return vipAccelerateDesc;
    }

    public void setVipAccelerateDesc(String vipAccelerateDesc) {
        this.vipAccelerateDesc = vipAccelerateDesc;
    }

    public List<SimpleLevelModel> getSimpleLevelModelList() {
        return simpleLevelModelList;
    }

    public void setSimpleLevelModelList(List<SimpleLevelModel> simpleLevelModelList) {
        this.simpleLevelModelList = simpleLevelModelList;
    }

    public List<LevelTypeModel> getLevelTypeModels() {
        return levelTypeModels;
    }

    public void setLevelTypeModels(List<LevelTypeModel> levelTypeModels) {
        this.levelTypeModels = levelTypeModels;
    }
}
