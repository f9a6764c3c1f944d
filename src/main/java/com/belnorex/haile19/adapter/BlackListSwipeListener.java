package com.belnorex.haile19.adapter;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

/**
 * All three swipe callbacks do nothing. Opening and closing is driven by fillBlack.
 */
class BlackListSwipeListener implements BGASwipeItemLayout.a {

    final BlackListAdapter adapter;

    BlackListSwipeListener(BlackListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(BGASwipeItemLayout swipeItemLayout) {

    }

    @Override
    public void b(BGASwipeItemLayout swipeItemLayout) {

    }

    @Override
    public void c(BGASwipeItemLayout swipeItemLayout) {

    }

}
