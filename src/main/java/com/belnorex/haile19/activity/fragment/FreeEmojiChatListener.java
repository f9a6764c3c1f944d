/*
 * Hands each selected free emoji code to the hosting ChatActivity's insertSmile; the cast means
 * the fragment must sit in a ChatActivity, otherwise a selection throws ClassCastException.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.emoji.FreeEmojiPagerAdapter;

class FreeEmojiChatListener implements FreeEmojiPagerAdapter.OnEmojiSelectListener {
    final FreeEmojiFragment fragment;

    FreeEmojiChatListener(FreeEmojiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmojiSelected(String faceImageCode) {
        ((ChatActivity)fragment.getActivity()).insertSmile(faceImageCode);//显示表情
    }
}
