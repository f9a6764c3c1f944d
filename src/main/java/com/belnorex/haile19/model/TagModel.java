/*
 * Describes a tag by id, name and two image urls. Because no serialVersionUID is declared, the JVM
 * computes one from the class shape. Adding, removing or retyping a field therefore makes copies
 * serialized earlier unreadable.
 */
package com.belnorex.haile19.model;

import java.io.Serializable;

public class TagModel implements Serializable {
    private int tagId;
    private String tagName;
    private String imageUrl;
    private String backGroundUrl;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBackGroundUrl() {
        return backGroundUrl;
    }

    public void setBackGroundUrl(String backGroundUrl) {
        this.backGroundUrl = backGroundUrl;
    }
}
