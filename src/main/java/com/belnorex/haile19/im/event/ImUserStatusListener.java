/*
 * Lazily creates one listener that registers itself with TIMManager for user status events, so
 * registration happens on the first getInstance call. It turns forced-offline and
 * expired-signature events into app-wide broadcasts sent through MCApplication's context, for
 * receivers elsewhere to handle.
 */
package com.belnorex.haile19.im.event;

import android.content.Intent;

import com.tencent.TIMManager;
import com.tencent.TIMUserStatusListener;
import com.belnorex.haile19.MCApplication;

/**用户状态*/
public class ImUserStatusListener implements TIMUserStatusListener {

    /**
     * volatile lets the double-checked lock in getInstance publish the new instance safely.
     */
    private static volatile ImUserStatusListener instance;

    private ImUserStatusListener() {
        TIMManager.getInstance().setUserStatusListener(this);
    }

    public static ImUserStatusListener getInstance() {
        if (instance == null) {
            // Both checks of the double-checked lock are needed: a second thread that waited for
            // the lock would otherwise create and register a second listener.
            synchronized (ImObservable.class) {
                if (instance == null) {
                    instance = new ImUserStatusListener();
                }
            }
        }

        return instance;
    }

    @Override
    public void onForceOffline() {
        MCApplication.getInstance().sendBroadcast(new Intent("com.langu.aiai.FORCEOFFLINE"));
    }

    @Override
    public void onUserSigExpired() {
        MCApplication.getInstance().sendBroadcast(new Intent("com.langu.aiai.USERSIGEXPIRED"));
    }
}
