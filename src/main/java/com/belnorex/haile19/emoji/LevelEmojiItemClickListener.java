/*
 * Handles taps on level emoji cells. A locked emoji, lock state 0, shows a short toast naming the
 * level it needs. Any other emoji passes its code to the pager adapter's listener.
 */
package com.belnorex.haile19.emoji;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class LevelEmojiItemClickListener implements AdapterView.OnItemClickListener {

    final LevelEmojiPagerAdapter pagerAdapter;
    final LevelEmojiGridAdapter  gridAdapter;

    LevelEmojiItemClickListener(LevelEmojiPagerAdapter pagerAdapter, LevelEmojiGridAdapter gridAdapter) {
        this.pagerAdapter = pagerAdapter;
        this.gridAdapter = gridAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position counts within this page's grid list, matching the grid adapter it was built
        // with.
        if (gridAdapter.getEmoji(position).getLockState() == 0) {
            // Uses the pager adapter's package-visible context to show the toast.
            Toast.makeText(pagerAdapter.context, "该表情需要您到达" + gridAdapter.getEmoji(position).getUnlockLevel() + "级才能解锁哦", Toast.LENGTH_SHORT).show();
        } else {
            String code = gridAdapter.getEmoji(position).getFaceImgCode();
            pagerAdapter.listener.onEmojiSelected(code);
        }
    }
}
