/*
 * A lazily created singleton sits between TIMManager and java.util.Observable. The SDK calls
 * onNewMessages, which sends each message through notifyMessage to every registered Observer.
 * logout() only clears the observers and the SDK listener stays registered, so later messages
 * still pass through but reach no one until observers are added again.
 */
package com.belnorex.haile19.im.event;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * Every incoming IM message, passed on to the presenters that observe it. Presenters add
 * themselves while their screen is shown; each message reaches update() with the TIMMessage, and
 * {@code notifyMessage(null)} asks every presenter to refresh what it shows.
 */
public class ImObservable extends Observable implements TIMMessageListener {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ImObservable instance;

    /**
     * Building the instance registers it with TIMManager, so the first getInstance() call starts
     * the flow of messages.
     */
    private ImObservable() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static ImObservable getInstance() {
        if (instance == null) {
            synchronized (ImObservable.class) {
                if (instance == null) {
                    instance = new ImObservable();
                }
            }
        }
        return instance;
    }

    /**
     * Messages are handed on one by one; returning false lets later listeners see them too.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            notifyMessage(msg);
        }
        return false;
    }

    /** hands one message (or null: refresh everything) to every observer */
    public void notifyMessage(TIMMessage message) {
        // setChanged is required: notifyObservers does nothing unless the changed flag is set, and
        // it clears the flag afterwards.
        setChanged();
        notifyObservers(message);
    }

    /**
     * Ends the signed-in session's deliveries: presenters of that session hear nothing more.
     */
    public void logout() {
        deleteObservers();
    }
}
