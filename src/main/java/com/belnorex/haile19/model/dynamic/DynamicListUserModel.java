/*
 * Wraps a list of UserModel entries under items. The list is null until set.
 */
package com.belnorex.haile19.model.dynamic;

import com.belnorex.haile19.model.UserModel;

import java.util.List;

public class DynamicListUserModel {
    private List<UserModel> items;

    public List<UserModel> getItems() {
        return items;
    }

    public void setItems(List<UserModel> items) {
        this.items = items;
    }
}
