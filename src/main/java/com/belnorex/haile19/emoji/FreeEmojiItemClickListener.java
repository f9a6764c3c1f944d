/*
 * Forwards a tap on a free emoji cell to the pager adapter's selection listener, with that emoji's
 * code. The position counts within the tapped page's own grid list, not the full emoji list.
 */
package com.belnorex.haile19.emoji;

import android.view.View;
import android.widget.AdapterView;

class FreeEmojiItemClickListener implements AdapterView.OnItemClickListener {

    final FreeEmojiPagerAdapter pagerAdapter;
    final FreeEmojiGridAdapter  gridAdapter;

    FreeEmojiItemClickListener(FreeEmojiPagerAdapter pagerAdapter, FreeEmojiGridAdapter gridAdapter) {
        this.pagerAdapter = pagerAdapter;
        this.gridAdapter = gridAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        String code = gridAdapter.getEmoji(position).getFaceImgCode();
        // The listener is read at tap time, so it must be non-null by then.
        pagerAdapter.listener.onEmojiSelected(code);
    }
}
