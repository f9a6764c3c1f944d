/*
 * Describes a gift by id, name, image URL and gold value, with plain accessors and no checks.
 */
package com.belnorex.haile19.model;

public class GiftModel {
    private int id;
    private String name;
    private String imgUrl;
    /**
     * This gold is an int, unlike the long gold in GuardModel.
     */
    private int gold;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
