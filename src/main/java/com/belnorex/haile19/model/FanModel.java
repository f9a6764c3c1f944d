/*
 * One page of fans as PersonModel items, plus totalNums, an int kept separately from the list and
 * not derived from it.
 */
package com.belnorex.haile19.model;

import java.util.List;

public class FanModel {
    private List<PersonModel> items;
    private int totalNums;

    public List<PersonModel> getItems() {
        return items;
    }

    public void setItems(List<PersonModel> items) {
        this.items = items;
    }

    public int getTotalNums() {
        return totalNums;
    }

    public void setTotalNums(int totalNums) {
        this.totalNums = totalNums;
    }
}
