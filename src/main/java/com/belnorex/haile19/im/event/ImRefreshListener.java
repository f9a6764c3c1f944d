/*
 * Lazily creates a single listener that registers itself with TIMManager for refresh events while
 * it is being constructed. Both refresh callbacks are empty.
 */
package com.belnorex.haile19.im.event;

import com.tencent.TIMConversation;
import com.tencent.TIMManager;
import com.tencent.TIMRefreshListener;

import java.util.List;

/**刷新列表*/
public class ImRefreshListener implements TIMRefreshListener {

    /**
     * volatile makes sure other threads see a fully built instance through the unsynchronized
     * first check.
     */
    private static volatile ImRefreshListener instance;

    private ImRefreshListener() {
        TIMManager.getInstance().setRefreshListener(this);
    }

    public static ImRefreshListener getInstance() {
        if (instance == null) {
            // Locks on ImObservable.class, which is the same lock ImUserStatusListener uses.
            synchronized (ImObservable.class) {
                if (instance == null) {
                    instance = new ImRefreshListener();
                }
            }
        }

        return instance;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {

    }
}
