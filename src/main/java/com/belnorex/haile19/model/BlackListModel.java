/*
 * Wraps one page of blocked users; items is null, not an empty list, until set.
 */
package com.belnorex.haile19.model;

import java.util.List;

public class BlackListModel {
    private List<BlackModel> items;

    public List<BlackModel> getItems() {
        return items;
    }

    public void setItems(List<BlackModel> items) {
        this.items = items;
    }
}
