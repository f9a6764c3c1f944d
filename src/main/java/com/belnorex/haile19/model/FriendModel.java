/*
 * One page of friends as PersonModel entries; items is null until set.
 */
package com.belnorex.haile19.model;

import java.util.List;

public class FriendModel {
    private List<PersonModel> items;

    public List<PersonModel> getItems() {
        return items;
    }

    public void setItems(List<PersonModel> items) {
        this.items = items;
    }
}
