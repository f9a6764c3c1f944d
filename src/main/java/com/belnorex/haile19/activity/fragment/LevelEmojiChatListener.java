/*
 * Forwards each level emoji code picked in the pager to the hosting ChatActivity's insertSmile;
 * the fragment must be attached to a ChatActivity or the cast throws.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.emoji.LevelEmojiPagerAdapter;

class LevelEmojiChatListener implements LevelEmojiPagerAdapter.OnEmojiSelectListener {
    final LevelEmojiFragment fragment;

    LevelEmojiChatListener(LevelEmojiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmojiSelected(String faceImageCode) {
        ((ChatActivity)fragment.getActivity()).insertSmile(faceImageCode);//显示表情

    }
}
