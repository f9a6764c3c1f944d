/*
 * Body of an image message: just the image URL, stored as given.
 */
package com.belnorex.haile19.model.room.group;

public class GroupChatImageDo {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
