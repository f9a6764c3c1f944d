/*
 * Swipe delegate attached to each black-list row. It holds the owning adapter, and its opened,
 * closed and start-open callbacks all do nothing, so changes in swipe state trigger no action.
 */
package com.belnorex.haile19.adapter;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

class BlackListSwipeListener implements BGASwipeItemLayout.BGASwipeItemLayoutDelegate {

    final BlackListAdapter adapter;

    BlackListSwipeListener(BlackListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {

    }

    @Override
    public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {

    }

    @Override
    public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {

    }

}
