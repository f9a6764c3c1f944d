/*
 * Plays a frame animation for a chat prop on an ImageView and reports its progress through a
 * listener. getPropAnimId turns the prop type and its result into an animation-list resource,
 * which is then started. The animation's length is the sum of its frame durations. A callback
 * posted for that length fires onEnd only if no later animation has been put on the same view;
 * this is tracked by an instance counter stored in the view's tag. For poker, a second callback
 * fires onFinishResultShow after a further pause.
 */
package com.belnorex.haile19.util.anim;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.enums.PropEnum;
import com.belnorex.haile19.model.room.group.GroupChatPropDo;
import com.belnorex.haile19.util.LogUtil;

public class GameRoomAnimUtil {

    private static int gameAlarmLamp = R.anim.game_alarm_lamp;
    /**
     * Index 0 holds 0, so results map directly onto frame sets: a result of 3 picks game_dice_3,
     * and a result of 0 yields 0, which is logged and skipped.
     */
    private static int[] gameDice = { 0, R.anim.game_dice_1, R.anim.game_dice_2, R.anim.game_dice_3, R.anim.game_dice_4,
        R.anim.game_dice_5, R.anim.game_dice_6 };
    private static int[] gameFinger = { 0, R.anim.game_finger_1, R.anim.game_finger_2, R.anim.game_finger_3 };
    /**
     * This table starts at index 0: result 0 is game_coin_one and result 1 is game_coin_flower.
     */
    private static int[] gameCoin = { R.anim.game_coin_one, R.anim.game_coin_flower };
    private static int[] gameDrewLots = { 0, R.anim.game_drew_lots_1, R.anim.game_drew_lots_2, R.anim.game_drew_lots_3,
        R.anim.game_drew_lots_4, R.anim.game_drew_lots_5, R.anim.game_drew_lots_6, R.anim.game_drew_lots_7,
        R.anim.game_drew_lots_8 };
    private static int gamePoker = R.anim.game_poker;
    int animCounts = 0;
    int lastAnimCounts = 0;
    long tempDuration = 0;

    /**
     * onStart fires right after the animation starts, onEnd once its frames have run, and
     * onFinishResultShow only for poker, two seconds after onEnd.
     */
    public interface OnFrameAnimationListener {
        void onStart(GroupChatPropDo data);

        void onEnd(GroupChatPropDo data);

        void onFinishResultShow(GroupChatPropDo data);
    }

    public void gameDiceAnim(final ImageView iv, final GroupChatPropDo groupChatPropDo,
        final OnFrameAnimationListener listener) {
        if (iv == null || groupChatPropDo == null) {
            return;
        }
        final int animId = getPropAnimId(groupChatPropDo);
        // 0 means the prop type has no animation or its result is past the end of its table.
        if (animId == 0) {
            LogUtil.e("道具动画：propId=" + groupChatPropDo.getPropId() + ",result=" + groupChatPropDo.getResult());
            return;
        }
        // The image is cleared first so the next call always puts a new drawable on the view, even
        // if animId matches the current resource.
        iv.setImageResource(0);
        iv.setImageResource(animId);

        // The first call on an instance gets 0 and leaves the counter at 1; the view's tag records
        // which call owns the animation now on the view.
        final int myCount = animCounts++;
        iv.setTag(myCount);
        // The resource must be an animation list, or this cast fails.
        AnimationDrawable animationDrawable = (AnimationDrawable)iv.getDrawable();
        animationDrawable.start();
        if (listener != null) {
            listener.onStart(groupChatPropDo);
        }
        int lenghDuration = 0;
        // For example, 12 frames of 100 ms each give 1200 ms.
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            lenghDuration += animationDrawable.getDuration(i);
        }
        tempDuration = 0;
        // Poker ends 30 ms early and schedules onFinishResultShow 2000 ms after onEnd; for every
        // other prop tempDuration stays 0, so no second callback is posted.
        if (groupChatPropDo.getPropId() == PropEnum.POKER.getId()) {
            lenghDuration -= 30;
            tempDuration = 2000;
        }
        iv.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The tag is read when the callback runs, so it holds the counter of the most
                // recent animation on this view. If it belongs to a later animation, only the
                // marker moves forward. onEnd fires, and both counters reset to 0, only when the
                // tag still holds this animation's own counter.
                int ct = (int)iv.getTag();
                if (ct != myCount) {
                    lastAnimCounts = ct;
                } else {
                    animCounts = 0;
                    lastAnimCounts = 0;
                    if (listener != null) {
                        listener.onEnd(groupChatPropDo);
                        if (tempDuration != 0) {
                            iv.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    listener.onFinishResultShow(groupChatPropDo);
                                }
                            }, tempDuration);
                        }
                    }

                }
            }
        }, lenghDuration);
    }

    /**
     * 获取道具动画iD
     */
    private static int getPropAnimId(GroupChatPropDo GroupChatPropDo) {
        int animId = 0;
        byte propId = GroupChatPropDo.getPropId();
        int result = GroupChatPropDo.getResult();
        switch (PropEnum.getPropById(propId)) {
            case LIGHT:
                animId = gameAlarmLamp;
                break;
            case COIN:
                if (result < gameCoin.length) {
                    animId = gameCoin[result];
                }
                break;
            case MORRA:
                if (result < gameFinger.length) {
                    animId = gameFinger[result];
                }
                break;
            case DICE:
                if (result < gameDice.length) {
                    animId = gameDice[result];
                }
                break;
            case DRAW:
                if (result < gameDrewLots.length) {
                    animId = gameDrewLots[result];
                }
                break;
            case POKER:
                animId = gamePoker;
                break;
            default:
                break;
        }
        return animId;
    }
}
