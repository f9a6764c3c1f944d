/*
 * Describes a gift inside a chat message by name, image url, count and vipEffect. Its name field
 * is called name, where ChatGiftDo uses giftName, and vipEffect has no counterpart there.
 */
package com.belnorex.haile19.model.chat;

public class ChatGift {
    private String name;
    private String imgUrl;
    private int count;
    /**
     * This is an int, not a boolean, and the class puts no limit on its values.
     */
    private int vipEffect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getVipEffect() {
        return vipEffect;
    }

    public void setVipEffect(int vipEffect) {
        this.vipEffect = vipEffect;
    }
}
