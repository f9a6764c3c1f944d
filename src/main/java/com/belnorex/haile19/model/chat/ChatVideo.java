/*
 * Video message body holding the video url, a second url named viewUrl, the clip length and the
 * send time.
 */
package com.belnorex.haile19.model.chat;

public class ChatVideo {
    private String url;
    private String viewUrl;
    /** seconds */
    private long duration;
    /** send time in milliseconds; keys the pending upload */
    private long time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * The duration and time use different units. A 90-second clip stores duration 90, while time
     * holds a millisecond instant, so comparing the two directly mixes scales.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
