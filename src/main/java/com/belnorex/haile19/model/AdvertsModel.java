/*
 * A plain data holder for an advert, with names, texts, image URLs, a download link, a download
 * count and a tag, and no logic or checks.
 */
package com.belnorex.haile19.model;

/**
 * An advert or recommended app; tag 2 opens linkUrl in the web view.
 */
public class AdvertsModel {
    /**
     * A blank appName makes DownloadService use "app" in its toasts and for the file name app.apk.
     */
    private String appName;
    private String desc;
    private String iconUrl;
    private String imageUrl;
    /**
     * DownloadService.startDownload fetches this URL and does nothing when it is blank.
     */
    private String linkUrl;
    private int downloads;
    private int tag;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
