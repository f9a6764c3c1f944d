// Stand-in for the Tencent AV SDK (com.tencent.av.sdk.AVRoomMulti): the entered voice room, its
// event listener and its enter parameters.
package com.tencent.av.sdk;

public class AVRoomMulti {
    private final int roomId;

    AVRoomMulti(int roomId) {
        this.roomId = roomId;
    }

    public interface EventListener {
        void onEnterRoomComplete(int result);

        void onExitRoomComplete();

        void onRoomDisconnect(int reason);

        void onEndpointsUpdateInfo(int eventId, String[] identifiers);

        void onPrivilegeDiffNotify(int privilege);

        void onSemiAutoRecvCameraVideo(String[] identifiers);

        void onCameraSettingNotify(int width, int height, int fps);

        void onRoomEvent(int type, int subtype, Object data);
    }

    public static class EnterParam {
        final int roomId;

        EnterParam(int roomId) {
            this.roomId = roomId;
        }

        /** Collects the enter options; this stand-in needs only the room id. */
        public static class Builder {
            private final int roomId;

            public Builder(int roomId) {
                this.roomId = roomId;
            }

            public Builder auth(long bits, byte[] buffer) {
                return this;
            }

            public Builder avControlRole(String role) {
                return this;
            }

            public Builder autoCreateRoom(boolean autoCreate) {
                return this;
            }

            public Builder isEnableMic(boolean enable) {
                return this;
            }

            public Builder isEnableSpeaker(boolean enable) {
                return this;
            }

            public Builder audioCategory(int category) {
                return this;
            }

            public Builder videoRecvMode(int mode) {
                return this;
            }

            public Builder isDegreeFixed(boolean fixed) {
                return this;
            }

            public EnterParam build() {
                return new EnterParam(roomId);
            }
        }
    }
}
