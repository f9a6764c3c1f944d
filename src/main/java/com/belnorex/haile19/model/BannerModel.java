/*
 * Holds one banner's image, which is null until set.
 */
package com.belnorex.haile19.model;

public class BannerModel {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
