// Stand-in for the Tencent IM SDK (com.tencent.TIMMessageOfflinePushSettings). The relay keeps
// undelivered messages until the user polls again, so these settings are kept but never used.
package com.tencent;

public class TIMMessageOfflinePushSettings {
    private boolean enabled;
    private String descr;
    private byte[] ext;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }
}
