// Stand-in for the Tencent IM SDK (com.tencent.TIMMessage): a message made of elements, as sent
// through and received from the IM relay (stubserver.ImRelay).
package com.tencent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private TIMMessageOfflinePushSettings offlinePushSettings;

    // Guarded by TIMManager.LOCK once the message belongs to a conversation.
    TIMConversation conversation;
    String sender;
    boolean self;
    boolean read;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    long timestamp;
    /** Relay sequence number, 0 until the relay has taken the message. */
    long seq;

    /** A new message of the logged-in user, not sent yet. */
    public TIMMessage() {
        sender = TIMManager.getInstance().getLoginUser();
        self = true;
        read = true;
        timestamp = System.currentTimeMillis() / 1000;
    }

    /** A message as the relay hands it to user me. */
    TIMMessage(JSONObject relayed, String me) {
        seq = relayed.getLongValue("seq");
        sender = relayed.getString("from");
        self = me.equals(sender);
        read = self;
        status = TIMMessageStatus.SendSucc;
        timestamp = relayed.getLongValue("time");
        JSONArray list = relayed.getJSONArray("elems");
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject e = list.getJSONObject(i);
            if (TIMElemType.Custom.name().equals(e.getString("type"))) {
                TIMCustomElem elem = new TIMCustomElem();
                String data = e.getString("data");
                elem.setData(data == null ? null : data.getBytes(StandardCharsets.UTF_8));
                elems.add(elem);
            }
        }
    }

    /** The elements as the relay takes them. */
    JSONArray elemsJson() {
        JSONArray list = new JSONArray();
        for (TIMElem elem : elems) {
            if (elem instanceof TIMCustomElem) {
                JSONObject e = new JSONObject();
                e.put("type", TIMElemType.Custom.name());
                e.put("data", new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
                list.add(e);
            }
        }
        return list;
    }

    /** Returns 0 when the element was added, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public long getElementCount() {
        return elems.size();
    }

    /** Returns null for an index outside the elements. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    /** The conversation the message was sent in or received in; null for a message never sent. */
    public TIMConversation getConversation() {
        synchronized (TIMManager.LOCK) {
            return conversation;
        }
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        synchronized (TIMManager.LOCK) {
            return read;
        }
    }

    public TIMMessageStatus status() {
        synchronized (TIMManager.LOCK) {
            return status;
        }
    }

    /** Seconds since the epoch: the relay's time once sent or received, else the creation time. */
    public long timestamp() {
        synchronized (TIMManager.LOCK) {
            return timestamp;
        }
    }

    /** No receive option can be set in this stand-in, so every message notifies. */
    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }
}
