/*
 * Wraps DynamicMessageModel notices under items. The list is returned as stored and is null until
 * set.
 */
package com.belnorex.haile19.model.dynamic;

import java.util.List;

public class DynamicMessageListModel {
    private List<DynamicMessageModel> items;

    public List<DynamicMessageModel> getItems() {
        return items;
    }

    public void setItems(List<DynamicMessageModel> items) {
        this.items = items;
    }
}
