/*
 * Voice message body holding the audio url and its duration as a long. The class gives no unit for
 * the duration.
 */
package com.belnorex.haile19.model.chat;

public class ChatSoundDo {
    private String url;
    private long duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
