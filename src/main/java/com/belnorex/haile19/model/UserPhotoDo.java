/*
 * Holds one profile photo by id and image url. A local flag lets the same type also stand for the
 * add tile in a photo list.
 */
package com.belnorex.haile19.model;

import java.io.Serializable;

/**
 * A photo on a profile; addPhoto marks the local "add" tile.
 */
public class UserPhotoDo implements Serializable {
    /**
     * A tile made with only setAddPhoto(true) keeps the default id 0 and a null imgUrl.
     */
    private long id;
    private String imgUrl;
    private boolean addPhoto;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isAddPhoto() {
        return addPhoto;
    }

    public void setAddPhoto(boolean addPhoto) {
        this.addPhoto = addPhoto;
    }
}
