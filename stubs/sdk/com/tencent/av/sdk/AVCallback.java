// Stand-in for the Tencent AV SDK (com.tencent.av.sdk.AVCallback): result of starting the AV context.
package com.tencent.av.sdk;

public interface AVCallback {
    void onComplete(int result, String desc);
}
