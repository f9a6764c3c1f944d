/*
 * Wraps a page of DynamicModel posts under items, returned exactly as stored.
 */
package com.belnorex.haile19.model.dynamic;

import java.util.List;

public class DynamicListModel {
    private List<DynamicModel> items;

    public List<DynamicModel> getItems() {
        return items;
    }

    public void setItems(List<DynamicModel> items) {
        this.items = items;
    }
}
