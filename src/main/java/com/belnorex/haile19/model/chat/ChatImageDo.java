/*
 * Image message body holding only the url of the picture.
 */
package com.belnorex.haile19.model.chat;

public class ChatImageDo {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
