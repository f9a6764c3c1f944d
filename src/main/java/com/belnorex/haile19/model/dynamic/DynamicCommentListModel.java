/*
 * Wraps a page of DynamicCommentModel comments under items. The list is null until set and is
 * returned as stored.
 */
package com.belnorex.haile19.model.dynamic;

import java.util.List;

public class DynamicCommentListModel {
    private List<DynamicCommentModel> items;

    public List<DynamicCommentModel> getItems() {
        return items;
    }

    public void setItems(List<DynamicCommentModel> items) {
        this.items = items;
    }
}
