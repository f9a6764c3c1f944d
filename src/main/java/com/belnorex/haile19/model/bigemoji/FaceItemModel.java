/*
 * Describes one sticker by id and name, with a static image url and a gif url. The two urls are
 * stored independently, so either may be null while the other is set.
 */
package com.belnorex.haile19.model.bigemoji;

public class FaceItemModel {
    private int itemId;
    private String name;
    private String imgUrl;
    private String gifUrl;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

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

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }
}
