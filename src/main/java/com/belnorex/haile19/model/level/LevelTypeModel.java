/*
 * Describes one level privilege for display: its name, a second heading, normal and special
 * description text, an image url and whether the user holds it. All values are stored as given.
 * When serialized, the class gets a JVM-computed serialVersionUID, so changing its fields breaks
 * reading older serialized copies.
 */
package com.belnorex.haile19.model.level;

import java.io.Serializable;

public class LevelTypeModel implements Serializable {
    private String name;
    private String secondHeadName;
    private String normalContent;
    private String specialContent;
    private String imgUrl;
    /** 1 = the user has this privilege */
    private int hold;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondHeadName() {
        return secondHeadName;
    }

    public void setSecondHeadName(String secondHeadName) {
        this.secondHeadName = secondHeadName;
    }

    public String getNormalContent() {
        return normalContent;
    }

    public void setNormalContent(String normalContent) {
        this.normalContent = normalContent;
    }

    public String getSpecialContent() {
        return specialContent;
    }

    public void setSpecialContent(String specialContent) {
        this.specialContent = specialContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Only 1 marks the privilege as held. Any other value, 0 included, is stored unchanged and is
     * left for callers to read as not held.
     */
    public int getHold() {
        return hold;
    }

    public void setHold(int hold) {
        this.hold = hold;
    }
}
