/*
 * One recharge option, with an id, title, price and description, and no logic.
 */
package com.belnorex.haile19.model;

public class RechargeModel {
    private long id;
    private String title;
    /**
     * price is an int, and this class does not fix its unit.
     */
    private int price;
    private String desc;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
