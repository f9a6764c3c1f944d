/*
 * Forwards a tap on a row's voice control to the feed listener, with the row's image view and the
 * position the row had when bound.
 */
package com.belnorex.haile19.view.listplay;

import android.view.View;

import com.belnorex.haile19.adapter.base.DynamicAdapter2.FeedAdapterListener;

/**
 * Asks the feed to play (or stop) the voice of the row at the position captured at bind time.
 */
class VoiceClickListener implements View.OnClickListener {
    final ALLViewHolder holder;
    final FeedAdapterListener listener;
    /**
     * Not updated if the row moves without being bound again.
     */
    final int position;

    VoiceClickListener(ALLViewHolder holder, FeedAdapterListener listener, int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.playVoice(holder.dynamicImg, position);
        }
    }
}
