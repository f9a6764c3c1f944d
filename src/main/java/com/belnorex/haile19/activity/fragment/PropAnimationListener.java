/*
 * Drives the room's prop image and poker layout through the three stages of a prop frame
 * animation. On start, the prop image is shown and an open poker layout is hidden. On end, a poker
 * prop with cards shows them, and anything else hides the layout; the prop image is then cleared.
 * Once the result has been shown, the layout is hidden for every prop.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import com.belnorex.haile19.enums.PropEnum;
import com.belnorex.haile19.model.room.group.GroupChatPropDo;
import com.belnorex.haile19.util.anim.GameRoomAnimUtil;

import java.util.List;

class PropAnimationListener implements GameRoomAnimUtil.OnFrameAnimationListener {
    final RoomVoiceChatFragment fragment;

    PropAnimationListener(RoomVoiceChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(GroupChatPropDo gcpd) {
        fragment.image_prop.setVisibility(View.VISIBLE);
        if (fragment.pokerLayout.isShowing()) {
            fragment.pokerLayout.hide();
        }
    }

    @Override
    public void onEnd(GroupChatPropDo gcpd) {
        // An id that maps to no PropEnum value hides the layout and then clears the image.
        PropEnum prop = PropEnum.getPropById(gcpd.getPropId());
        if(prop == null) {
            fragment.pokerLayout.hide();
        } else {
            switch (prop) {
                case POKER:
                    List<Integer> pokers = gcpd.getPokers();
                    if(pokers != null) {
                        fragment.pokerLayout.showCards(pokers);
                    } else {
                        // A poker prop with no card list returns early, so the prop image stays
                        // visible and its drawable is left unchanged.
                        return;
                    }
                    break;
                default:
                    fragment.pokerLayout.hide();
                    break;

            }
        }
        // Resource id 0 removes the drawable before the view is set to GONE.
        fragment.image_prop.setImageResource(0);
        fragment.image_prop.setVisibility(View.GONE);
    }

    @Override
    public void onFinishResultShow(GroupChatPropDo gcpd) {
        PropEnum prop = PropEnum.getPropById(gcpd.getPropId());
        if(prop == null) {
            fragment.pokerLayout.hide();
            return;
        }
        // Both branches hide the layout, so the result is the same for every known prop.
        switch (prop) {
            case POKER:
                fragment.pokerLayout.hide();
                break;
            default:
                fragment.pokerLayout.hide();
                break;

        }
    }
}
