// Stand-in for the Tencent AV SDK (com.tencent.av.sdk.AVAudioCtrl). There is no voice channel in this
// stand-in, so the audio controls change nothing; like a device, it accepts them.
package com.tencent.av.sdk;

public class AVAudioCtrl {
    public void enableMic(boolean enable) {
    }

    public void setAudioOutputMode(int mode) {
    }

    public void startTRAEService() {
    }

    public void stopTRAEService() {
    }
}
