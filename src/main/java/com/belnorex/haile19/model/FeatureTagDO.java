/*
 * A coloured tag with an id, a name, a font colour and a background colour. It is Serializable
 * without an explicit serialVersionUID, so the runtime derives one from the class structure.
 */
package com.belnorex.haile19.model;

import java.io.Serializable;

public class FeatureTagDO implements Serializable {
    private int tagId;
    private String tagName;
    /** hex colour without '#' */
    private String fontColor;
    /** hex colour without '#' */
    private String backGroundColor;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Since the '#' is missing, a value such as ff0000 needs it prefixed before Android's
     * Color.parseColor accepts it.
     */
    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }
}
