/*
 * Body of a face message: an int index and a face URL string, stored and returned as given with no
 * checks.
 */
package com.belnorex.haile19.model.room.group;

public class GroupChatFaceDo {
    private int index;
    private String faceUrl;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
