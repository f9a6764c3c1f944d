/*
 * Wraps a list of FaceImgModel stickers under items. The list is null until set and is returned as
 * stored.
 */
package com.belnorex.haile19.model.bigemoji;

import java.util.List;

public class FaceImgPackageModel {
    private List<FaceImgModel> items;

    public List<FaceImgModel> getItems() {
        return items;
    }

    public void setItems(List<FaceImgModel> items) {
        this.items = items;
    }
}
