// Stand-in for the Tencent IM SDK (com.tencent.TIMConnListener): connection to the IM relay.
package com.tencent;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
