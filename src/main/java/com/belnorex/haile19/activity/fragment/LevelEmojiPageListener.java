/*
 * Mirrors swipes onto the level emoji dots: each selected page checks the RadioButton whose id
 * equals its index, using pointIndicator, which exists by the time this listener is registered.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v4.view.ViewPager;

class LevelEmojiPageListener implements ViewPager.OnPageChangeListener {
    final LevelEmojiFragment fragment;

    LevelEmojiPageListener(LevelEmojiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.pointIndicator.check(position+0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
