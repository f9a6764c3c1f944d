/*
 * Describes one VIP price entry: an id, title, description, icon, current price, initial price and
 * a presented amount, as a plain bean with an accessor pair per field and no pricing logic.
 */
package com.belnorex.haile19.model.vip;

public class VipPriceModel {
    /**
     * A long id, while all the amounts are int.
     */
    private long id;
    private String title;
    private String desc;
    private String icon;
    /**
     * price and initPrice are independent ints, and nothing here relates them or keeps one below
     * the other.
     */
    private int price;
    private int initPrice;
    private int presented;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getInitPrice() {
        return initPrice;
    }

    public void setInitPrice(int initPrice) {
        this.initPrice = initPrice;
    }

    public int getPresented() {
        return presented;
    }

    public void setPresented(int presented) {
        this.presented = presented;
    }
}
