/*
 * Drives NewDynamicFragment's video presenter from list scrolling, sharing the latest scroll state
 * through fragment.pendingCount.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v7.widget.RecyclerView;

class NewDynamicScrollListener extends RecyclerView.OnScrollListener {
    final NewDynamicFragment fragment;

    NewDynamicScrollListener(NewDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Stored first, so every later onScrolled call passes the state from the most recent
        // change.
        fragment.pendingCount = newState;
        //下面判断是列表拖动后停止才播放视频
        if(newState == RecyclerView.SCROLL_STATE_IDLE  && fragment.dynamicAdapter.getItemCount()>0){//正在拖动时停住，
            fragment.videoPresenter.onScrollIdle();//通知执行当前显示的Item
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Runs on every scroll step, not only when the scroll state changes.
        fragment.videoPresenter.onScroll(fragment.pendingCount);
    }
}
