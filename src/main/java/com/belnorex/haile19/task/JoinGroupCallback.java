/*
 * Carries the IM group-join result back to RoomEnterTask: success calls enterRoom, and failure
 * passes the error code and text, joined with no separator, to onJoinFailed.
 */
package com.belnorex.haile19.task;

import com.tencent.TIMCallBack;

class JoinGroupCallback implements TIMCallBack {
    final RoomEnterTask task;

    JoinGroupCallback(RoomEnterTask task) {
        this.task = task;
    }

    @Override
    public void onError(int i, String s) {
        task.onJoinFailed(""+i+ ""+ s);
    }

    @Override
    public void onSuccess() {
        task.enterRoom();
    }
}
