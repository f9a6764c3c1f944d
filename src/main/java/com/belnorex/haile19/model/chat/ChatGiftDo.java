/*
 * Gift body for a chat message: gift name, image url and count, with no vip field. The count is
 * stored unchecked, so zero or negative values pass through.
 */
package com.belnorex.haile19.model.chat;

public class ChatGiftDo {
    private String giftName;
    private String imgUrl;
    private int count;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
