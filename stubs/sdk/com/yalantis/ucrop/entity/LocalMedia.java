/*
 * Stand-in for the picture selector's com.yalantis.ucrop.entity.LocalMedia (PictureSelector 1.x
 * ships it; no registry serves it, and ucrop 2.2.0 has no such class). One picked or shown
 * image: where it came from, the file made from it for upload, and whether the app has uploaded
 * it.
 */
package com.yalantis.ucrop.entity;

public class LocalMedia {
    private String path;
    private String compressPath;
    private boolean hasUpload;

    /**
     * Where the image came from: a content URI, a file path or a web address.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The local file, cropped and compressed as configured, that the app uploads.
     */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isHasUpload() {
        return hasUpload;
    }

    public void setHasUpload(boolean hasUpload) {
        this.hasUpload = hasUpload;
    }
}
