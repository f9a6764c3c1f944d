/*
 * Pairs a download url with a version string. Both are stored as given, and nothing in the class
 * parses or compares the version.
 */
package com.belnorex.haile19.model;

public class UpdateModel {
    private String url;
    private String version;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
