/*
 * Groups FaceItemModel stickers under one cover image url. The items list is returned as stored,
 * so editing it changes the group.
 */
package com.belnorex.haile19.model.bigemoji;

import java.util.List;

public class FaceModel {
    private String imgUrl;
    private List<FaceItemModel> items;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<FaceItemModel> getItems() {
        return items;
    }

    public void setItems(List<FaceItemModel> items) {
        this.items = items;
    }
}
