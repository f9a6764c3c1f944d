/*
 * Wraps the list of RecGiftDo entries; giftList is null, not empty, until set.
 */
package com.belnorex.haile19.model;

import java.util.List;

public class RecGiftsModel {
    private List<RecGiftDo> giftList;

    public List<RecGiftDo> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<RecGiftDo> giftList) {
        this.giftList = giftList;
    }
}
