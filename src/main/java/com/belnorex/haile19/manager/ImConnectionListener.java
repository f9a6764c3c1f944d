/*
 * Logs IM connection changes. On disconnect it also hides the application's suspension window and
 * leaves the current room through the application object. Wifi authentication requests are
 * ignored.
 */
package com.belnorex.haile19.manager;

import com.tencent.TIMConnListener;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.util.LogUtil;

class ImConnectionListener implements TIMConnListener {
    final ChatManager manager;

    ImConnectionListener(ChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnected() {
        LogUtil.d("connected");
    }

    @Override
    public void onDisconnected(int code, String desc) {
        LogUtil.d("disconnected");
        MCApplication.getInstance().hideSuspensionWindow();
        MCApplication.getInstance().leaveRoom();
    }

    @Override
    public void onWifiNeedAuth(String name) {

    }
}
