/*
 * Keeps the free emoji dots in step with swiping: on each selected page it checks the RadioButton
 * whose id equals that page index, and scroll events are ignored.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v4.view.ViewPager;

class FreeEmojiPageListener implements ViewPager.OnPageChangeListener {
    final FreeEmojiFragment fragment;

    FreeEmojiPageListener(FreeEmojiFragment fragment) {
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
