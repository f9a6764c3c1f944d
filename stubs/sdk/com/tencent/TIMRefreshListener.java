// Stand-in for the Tencent IM SDK (com.tencent.TIMRefreshListener): conversations were reloaded after login.
package com.tencent;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
