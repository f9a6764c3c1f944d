/*
 * Holds a pair of strings, file and viewUrl, behind plain accessors that check nothing. Both start
 * null until set.
 */
package com.belnorex.haile19.model;

public class ResultUrl {
    private String file;
    private String viewUrl;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
}
