// Stand-in for the Tencent AV SDK (com.tencent.av.sdk.AVContext). Starting, entering and leaving a
// room always work: each completes with 0 and calls its callback or listener on the main thread.
package com.tencent.av.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AVContext {
    private final AVAudioCtrl audioCtrl = new AVAudioCtrl();
    private AVRoomMulti room;
    private AVRoomMulti.EventListener roomListener;

    public static class StartParam {
        public int sdkAppId;
        public String accountType;
        public String appIdAt3rd;
        public String identifier;
    }

    public static AVContext createInstance(Context context, boolean mainProcess) {
        return new AVContext();
    }

    public int start(StartParam param, final AVCallback callback) {
        post(() -> callback.onComplete(0, ""));
        return 0;
    }

    public int stop() {
        room = null;
        return 0;
    }

    public void destroy() {
        room = null;
        roomListener = null;
    }

    public AVAudioCtrl getAudioCtrl() {
        return audioCtrl;
    }

    /** Enters the room at once; the listener hears onEnterRoomComplete(0) on the main thread. */
    public int enterRoom(final AVRoomMulti.EventListener listener, AVRoomMulti.EnterParam param) {
        room = new AVRoomMulti(param.roomId);
        roomListener = listener;
        post(() -> listener.onEnterRoomComplete(0));
        return 0;
    }

    /**
     * Leaves the room; its listener hears onExitRoomComplete() on the main thread. Returns 1 when
     * no room was entered.
     */
    public int exitRoom() {
        final AVRoomMulti.EventListener listener = roomListener;
        if (room == null || listener == null) {
            return 1;
        }
        room = null;
        roomListener = null;
        post(listener::onExitRoomComplete);
        return 0;
    }

    /**
     * What the voice service reports about the entered room's members (eventId 5: they started
     * speaking, 6: they went quiet), on the main thread. This stand-in carries no voice, so
     * whoever plays the other members reports for them. Nothing happens outside a room.
     */
    public void reportEndpoints(final int eventId, final String... identifiers) {
        final AVRoomMulti.EventListener listener = roomListener;
        if (listener != null) {
            post(() -> listener.onEndpointsUpdateInfo(eventId, identifiers));
        }
    }

    /** The entered room, null when none. */
    public AVRoomMulti getRoom() {
        return room;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
