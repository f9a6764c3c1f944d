// Stand-in for the Tencent IM SDK (com.tencent.TIMConversation): one C2C peer or group, with the
// messages this client sent and received (and, after login, those the relay kept for the user).
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    /** Oldest first. Guarded by TIMManager.LOCK. */
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Sends through the relay. The message joins this conversation at once with status Sending;
     * the callback then gets it with SendSucc, or the error with the message at SendFail.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        synchronized (TIMManager.LOCK) {
            msg.conversation = this;
            msg.sender = TIMManager.getInstance().getLoginUser();
            msg.self = true;
            msg.read = true;
            msg.status = TIMMessageStatus.Sending;
            if (!messages.contains(msg)) {
                messages.add(msg);
            }
        }
        TIMManager.getInstance().send(this, msg, callback);
    }

    /**
     * Up to count messages older than last (or the newest, when last is null), newest first, in a
     * new list. A last that is not in this conversation gives an empty list.
     */
    public void getLocalMessage(int count, TIMMessage last, final TIMValueCallBack<List<TIMMessage>> callback) {
        final List<TIMMessage> page;
        synchronized (TIMManager.LOCK) {
            int end = last == null ? messages.size() : messages.indexOf(last);
            page = end <= 0 ? new ArrayList<TIMMessage>()
                    : new ArrayList<>(messages.subList(Math.max(0, end - count), end));
        }
        Collections.reverse(page);
        RelayClient.onMain(() -> callback.onSuccess(page));
    }

    /** The relay's history is loaded at login, so this reads the same messages as getLocalMessage. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callback) {
        getLocalMessage(count, last, callback);
    }

    /** The newest count messages, newest first. */
    public List<TIMMessage> getLastMsgs(long count) {
        synchronized (TIMManager.LOCK) {
            int end = messages.size();
            List<TIMMessage> last = new ArrayList<>(messages.subList((int) Math.max(0, end - count), end));
            Collections.reverse(last);
            return last;
        }
    }

    /** Received messages not yet marked read. */
    public long getUnreadMessageNum() {
        synchronized (TIMManager.LOCK) {
            long n = 0;
            for (TIMMessage m : messages) {
                if (!m.read) {
                    n++;
                }
            }
            return n;
        }
    }

    public void setReadMessage() {
        synchronized (TIMManager.LOCK) {
            for (TIMMessage m : messages) {
                m.read = true;
            }
        }
    }

    public boolean hasDraft() {
        // Always false in this stub, which has no setDraft, unlike the SDK, where it reports a
        // draft saved with setDraft.
        return false;
    }

    public TIMMessageDraft getDraft() {
        return null;
    }

    /** Time of the newest message, 0 when there is none. */
    long lastTime() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).timestamp;
    }
}
