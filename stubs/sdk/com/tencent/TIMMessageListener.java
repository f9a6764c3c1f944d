// Stand-in for the Tencent IM SDK (com.tencent.TIMMessageListener): new messages from the IM relay.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    /**
     * Called on the main thread. Returning true stops the messages from reaching the listeners
     * added after this one.
     */
    boolean onNewMessages(List<TIMMessage> msgs);
}
