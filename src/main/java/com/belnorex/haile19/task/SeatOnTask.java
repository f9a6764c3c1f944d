/*
 * Posts a request to take a seat of a room, or to move from oldIndex when the user already sits,
 * and reports the change to the voice chat fragment. request keeps index, sound and oldIndex in
 * fields because doSuccess receives only the reply. doSuccess prefers the sound of the returned
 * seat and falls back to the value that was sent. A failure only shows a toast, and doAfter resets
 * the fragment's seat-selecting state.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.model.room.GroupSeatModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 上麦
 * Takes a seat, or moves to it from the seat the user already holds. The other members learn of
 * it from the server's SEAT message; this screen updates its own seats from the reply.
 */
public class SeatOnTask extends BaseTask {

    private RoomVoiceChatFragment fragment;
    private BaseActivity activity;

    /**
     * These hold the values of the latest request call; a second call made before the first reply
     * arrives replaces them.
     */
    private int index;
    private int sound;
    private int oldIndex;

    public SeatOnTask(RoomVoiceChatFragment fragment) {
        this.fragment = fragment;
        this.activity = (BaseActivity) fragment.getActivity();
    }

    /**
     * @param sound    the seat's sound state as shown (1 muted)
     * @param oldIndex the seat the user leaves, -1 when the user holds none
     */
    public void request(int groupId, int index, int sound, int oldIndex) {
        this.index = index;
        this.sound = sound;
        this.oldIndex = oldIndex;
        putParam(ApiUrls.getUserParams());
        putParam("groupId", "" + groupId);
        putParam("index", "" + index);
        putParam("sound", "" + sound);
        // -1 is sent as it is when the user holds no seat.
        putParam("oldIndex", "" + oldIndex);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.seatOnUrl;
    }

    /**
     * data: the taken seat; its sound decides whether the mic button shows (0 shows it).
     */
    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // Example: sound 0 was sent but the returned seat says 1, so the fragment gets 1 and the
        // mic button is not shown. When the data is missing or parses to null, the 0 that was sent
        // is passed on.
        int seatSound = sound;
        if (result.getData() != null) {
            GroupSeatModel seat = JsonUtil.Json2T(result.getData().toString(), GroupSeatModel.class);
            if (seat != null) {
                seatSound = seat.getSound();
            }
        }
        fragment.onSeatChanged(index, seatSound, oldIndex);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        // Clears the fragment's selecting state whatever the outcome.
        fragment.resetSeatSelecting();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
