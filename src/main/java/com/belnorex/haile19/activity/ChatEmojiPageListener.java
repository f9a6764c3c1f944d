/*
 * Marks which of two emoji tabs matches the selected ViewPager page. The tab for the current page
 * gets the white background and the other tab gets white_two.
 */
package com.belnorex.haile19.activity;

import android.support.v4.view.ViewPager;

import com.belnorex.haile19.R;

class ChatEmojiPageListener implements ViewPager.OnPageChangeListener {
    final ChatActivity activity;

    ChatEmojiPageListener(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll state are not needed here; only the page that has been selected
     * matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 highlights rl_level_emjoy. Every other position, not just 1, highlights
        // rl_free_emjoy.
        if (position == 0) {
            activity.rl_level_emjoy.setBackgroundColor(activity.getResources().getColor(R.color.white));
            activity.rl_free_emjoy.setBackgroundColor(activity.getResources().getColor(R.color.white_two));
        } else {
            activity.rl_level_emjoy.setBackgroundColor(activity.getResources().getColor(R.color.white_two));
            activity.rl_free_emjoy.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
