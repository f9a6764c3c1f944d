/*
 * One gift entry in a RecGiftsModel, with an image URL and a count.
 */
package com.belnorex.haile19.model;

public class RecGiftDo {
    private String imgUrl;
    /**
     * count is an int with no range check.
     */
    private int count;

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
