// Stand-in for the Tencent IM SDK (com.tencent.TIMUserStatusListener): the login was taken over or expired.
package com.tencent;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
