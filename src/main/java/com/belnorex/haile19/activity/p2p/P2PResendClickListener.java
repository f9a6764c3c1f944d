/*
 * Retry handler for one failed message. It stores the adapter position and the message's text,
 * extra, time and identifier. On click it marks the row as sending, redraws that row and uploads
 * again through uploadVideo.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

import com.tencent.TIMMessageStatus;

class P2PResendClickListener implements View.OnClickListener{
    final P2PActivity activity;
    final String messageText,messageExtra;
    final long messageTime,messageIdentify;
    final int position;
    P2PResendClickListener(P2PActivity activity,int position,String messageText,String messageExtra,long messageTime,long messageIdentify){
        this.activity=activity;
        // position is fixed when the listener is built, so the row must still be at that index
        // when the click happens.
        this.position=position;
        this.messageText=messageText;
        this.messageExtra=messageExtra;
        this.messageTime=messageTime;
        this.messageIdentify=messageIdentify;
    }

    @Override
    public void onClick(View v) {
        // The status is set before the upload so the row shows as sending right away.
        activity.messageAdapter.getItem(position).setStatus(TIMMessageStatus.Sending);
        // Redraws only this row instead of the whole list.
        activity.messageAdapter.notifyItemChanged(position);
        activity.uploadVideo(messageText,messageExtra,messageTime,messageIdentify);
    }
}
