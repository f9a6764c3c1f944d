// Stand-in for the Tencent IM SDK (com.tencent.TIMManager): login, conversations and message
// delivery through the IM relay in stubs/server (stubserver.ImRelay). While logged in, a background
// thread polls the relay and hands new messages to the message listeners on the main thread.
package com.tencent;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TIMManager {
    /** Guards the login state, every conversation and the messages in them. */
    static final Object LOCK = new Object();

    private static final long POLL_MS = 300;
    /** Polls that fail in a row before the connection counts as lost. */
    private static final int FAILS_TO_DISCONNECT = 5;

    private static final TIMManager instance = new TIMManager();

    private volatile TIMUserStatusListener userStatusListener;
    private volatile TIMConnListener connListener;
    private volatile TIMRefreshListener refreshListener;
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    // Guarded by LOCK.
    private String identifier;
    private long session;
    /** The user whose conversations are held; they stay across logout and a new login of that user. */
    private String owner;
    /** Highest relay sequence number seen by this client. */
    private long lastSeq;
    /** Relay numbers of messages this client sent, which come back in its own poll. */
    private final Set<Long> sentSeqs = new HashSet<>();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private ScheduledFuture<?> polling;
    private boolean connected;
    private int failedPolls;

    public static TIMManager getInstance() {
        return instance;
    }

    /** Takes the relay address from the app's manifest meta-data "URL". */
    public void init(Context context) {
        RelayClient.init(context);
    }

    /** Nothing is reported anywhere. */
    public void disableAutoReport() {
    }

    /** The relay keeps no recent-contact list; conversations are built from the messages. */
    public void disableRecentContact() {
    }

    /** No group profiles are kept; groups are known by id only. */
    public void enableGroupInfoStorage(boolean enable) {
    }

    /** Messages wait in the relay until the next poll, so no offline push is ever made. */
    public void setOfflinePushListener(TIMOfflinePushListener listener) {
    }

    public void setConnectionListener(TIMConnListener listener) {
        connListener = listener;
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    public void setRefreshListener(TIMRefreshListener listener) {
        refreshListener = listener;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    /** The logged-in identifier, null when logged out. */
    public String getLoginUser() {
        synchronized (LOCK) {
            return identifier;
        }
    }

    /**
     * Logs the user in at the relay. A user new to this client gets the messages the relay already
     * delivered as read history; messages not yet delivered come through the message listeners.
     */
    public void login(int sdkAppId, TIMUser user, String userSig, final TIMCallBack callback) {
        // sdkAppId is never read in this stub, unlike the SDK, which uses it to choose the app the
        // user logs in to.
        final String id = user.getIdentifier();
        JSONObject body = new JSONObject();
        body.put("user", id);
        body.put("sig", userSig);
        RelayClient.call("im/login", body, reply -> {
            final List<TIMConversation> reloaded = new ArrayList<>();
            synchronized (LOCK) {
                stopPolling();
                identifier = id;
                session = reply.getLongValue("session");
                connected = false;
                failedPolls = 0;
                if (!id.equals(owner)) {
                    owner = id;
                    conversations.clear();
                    sentSeqs.clear();
                    lastSeq = reply.getLongValue("last");
                    JSONArray history = reply.getJSONArray("history");
                    for (int i = 0; history != null && i < history.size(); i++) {
                        TIMMessage m = new TIMMessage(history.getJSONObject(i), id);
                        m.read = true;
                        TIMConversation c = place(history.getJSONObject(i), m);
                        if (!reloaded.contains(c)) {
                            reloaded.add(c);
                        }
                    }
                }
                polling = RelayClient.IO.scheduleWithFixedDelay(this::poll, 0, POLL_MS, TimeUnit.MILLISECONDS);
            }
            RelayClient.onMain(() -> {
                callback.onSuccess();
                TIMRefreshListener l = refreshListener;
                if (l != null) {
                    l.onRefresh();
                    l.onRefreshConversation(reloaded);
                }
            });
        }, callback::onError);
    }

    /** Stops polling and ends the relay session; the conversations stay on this client. */
    public void logout(final TIMCallBack callback) {
        RelayClient.IO.execute(() -> {
            JSONObject body = new JSONObject();
            synchronized (LOCK) {
                stopPolling();
                body.put("user", identifier);
                body.put("session", session);
                identifier = null;
            }
            if (body.getString("user") != null) {
                try {
                    RelayClient.post("im/logout", body);
                } catch (IOException | RuntimeException e) {
                    // The session is dropped here either way; the relay replaces it at the next login.
                }
            }
            RelayClient.onMain(callback::onSuccess);
        });
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            String key = type + "/" + peer;
            TIMConversation c = conversations.get(key);
            if (c == null) {
                c = new TIMConversation(type, peer);
                conversations.put(key, c);
            }
            return c;
        }
    }

    /** Conversations holding at least one message. */
    public long getConversationCount() {
        return listed().size();
    }

    /** Conversations holding messages, the most recent first; null past the end. */
    public TIMConversation getConversationByIndex(long index) {
        List<TIMConversation> list = listed();
        return index >= 0 && index < list.size() ? list.get((int) index) : null;
    }

    /** Drops the local messages and the relay's copy of this conversation for the user. */
    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        JSONObject body = new JSONObject();
        synchronized (LOCK) {
            TIMConversation c = conversations.get(type + "/" + peer);
            if (c != null) {
                c.messages.clear();
            }
            body.put("user", identifier);
        }
        body.put("type", type.name());
        body.put("peer", peer);
        if (body.getString("user") != null) {
            RelayClient.call("im/conversation/delete", body, reply -> { }, (code, desc) -> { });
        }
        return true;
    }

    private List<TIMConversation> listed() {
        synchronized (LOCK) {
            List<TIMConversation> list = new ArrayList<>();
            for (TIMConversation c : conversations.values()) {
                if (!c.messages.isEmpty()) {
                    list.add(c);
                }
            }
            Collections.sort(list, (a, b) -> Long.compare(b.lastTime(), a.lastTime()));
            return list;
        }
    }

    /** Sends one message of conversation c (called by TIMConversation.sendMessage). */
    void send(TIMConversation c, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        JSONObject body = new JSONObject();
        synchronized (LOCK) {
            body.put("user", identifier);
            body.put("session", session);
        }
        RelayClient.Fail fail = (code, desc) -> {
            synchronized (LOCK) {
                msg.status = TIMMessageStatus.SendFail;
            }
            callback.onError(code, desc);
        };
        if (body.getString("user") == null) {
            RelayClient.onMain(() -> fail.onError(RelayClient.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        body.put("type", c.getType().name());
        body.put("to", c.getPeer());
        body.put("elems", msg.elemsJson());
        RelayClient.call("im/send", body, reply -> {
            synchronized (LOCK) {
                msg.seq = reply.getLongValue("seq");
                msg.timestamp = reply.getLongValue("time");
                msg.status = TIMMessageStatus.SendSucc;
                sentSeqs.add(msg.seq);
            }
            RelayClient.onMain(() -> callback.onSuccess(msg));
        }, fail);
    }

    /** Puts the logged-in user into a relay request and returns it (null when logged out). */
    String putUser(JSONObject body) {
        synchronized (LOCK) {
            body.put("user", identifier);
            return identifier;
        }
    }

    /** Runs on the relay thread every POLL_MS while logged in. */
    private void poll() {
        final String id;
        final long sess;
        JSONObject body = new JSONObject();
        synchronized (LOCK) {
            if (identifier == null) {
                return;
            }
            id = identifier;
            sess = session;
            body.put("user", id);
            body.put("session", sess);
            body.put("after", lastSeq);
        }
        JSONObject reply;
        try {
            reply = RelayClient.post("im/poll", body);
        } catch (IOException | RuntimeException e) {
            pollFailed(RelayClient.ERR_NETWORK, String.valueOf(e));
            return;
        }
        int code = reply.getIntValue("code");
        if (code == RelayClient.RELAY_KICKED) {
            synchronized (LOCK) {
                if (sess != session || !id.equals(identifier)) {
                    return;
                }
                stopPolling();
                identifier = null;
            }
            TIMUserStatusListener l = userStatusListener;
            if (l != null) {
                RelayClient.onMain(l::onForceOffline);
            }
            return;
        }
        if (code != 0) {
            pollFailed(code, reply.getString("msg"));
            return;
        }
        final List<TIMMessage> fresh = new ArrayList<>();
        final List<JSONObject> raw = new ArrayList<>();
        boolean nowConnected;
        synchronized (LOCK) {
            if (sess != session || !id.equals(identifier)) {
                return;
            }
            nowConnected = !connected;
            connected = true;
            failedPolls = 0;
            JSONArray list = reply.getJSONArray("messages");
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject o = list.getJSONObject(i);
                long seq = o.getLongValue("seq");
                lastSeq = Math.max(lastSeq, seq);
                if (!sentSeqs.remove(seq)) {
                    raw.add(o);
                    fresh.add(new TIMMessage(o, id));
                }
            }
        }
        final TIMConnListener conn = connListener;
        if (nowConnected && conn != null) {
            RelayClient.onMain(conn::onConnected);
        }
        if (!fresh.isEmpty()) {
            RelayClient.onMain(() -> deliver(id, raw, fresh));
        }
    }

    private void pollFailed(int code, String desc) {
        boolean lost;
        synchronized (LOCK) {
            failedPolls++;
            lost = connected && failedPolls >= FAILS_TO_DISCONNECT;
            if (lost) {
                connected = false;
            }
        }
        TIMConnListener conn = connListener;
        if (lost && conn != null) {
            RelayClient.onMain(() -> conn.onDisconnected(code, desc));
        }
    }

    /** On the main thread: files the new messages in their conversations, then tells the listeners. */
    private void deliver(String id, List<JSONObject> raw, List<TIMMessage> fresh) {
        synchronized (LOCK) {
            if (!id.equals(owner)) {
                return;
            }
            for (int i = 0; i < fresh.size(); i++) {
                place(raw.get(i), fresh.get(i));
            }
        }
        for (TIMMessageListener l : messageListeners) {
            if (l.onNewMessages(new ArrayList<>(fresh))) {
                break;
            }
        }
    }

    /** Adds a relayed message to its conversation (the group, or the other party of a C2C message). */
    private TIMConversation place(JSONObject relayed, TIMMessage m) {
        boolean group = TIMConversationType.Group.name().equals(relayed.getString("type"));
        String peer = group || m.self ? relayed.getString("to") : m.sender;
        TIMConversation c = getConversation(group ? TIMConversationType.Group : TIMConversationType.C2C, peer);
        m.conversation = c;
        c.messages.add(m);
        return c;
    }

    private void stopPolling() {
        if (polling != null) {
            polling.cancel(false);
            polling = null;
        }
    }
}
