/*
 * UI-thread task run after a failed upload. It finds the first video message whose time equals the
 * request's time parameter and marks that message as failed.
 */
package com.belnorex.haile19.activity.p2p;

import com.tencent.TIMMessageStatus;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.chat.ChatVideo;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.util.JsonUtil;

import java.util.Map;

class VideoSendFailTask implements Runnable{
    final Map<String,String> params;
    final P2PUploadListener uploadListener;
    VideoSendFailTask(P2PUploadListener uploadListener,Map<String,String> params){
        this.uploadListener=uploadListener;
        this.params=params;
    }
    @Override
    public void run() {
        // Rows are scanned in order and the scan stops at the first match, so if two videos share
        // a time only the earlier one changes.
        for (int i=0;i<uploadListener.activity.messageAdapter.getItemCount();i++){
            GroupChatDo chatDo=uploadListener.activity.messageAdapter.getItem(i);
            if (chatDo.getType()== ChatType.VIDEO.getType()){
                // Each video row's body is parsed from JSON into ChatVideo until a match is found,
                // so the cost grows with the list length.
                ChatVideo video=JsonUtil.Json2T(chatDo.getBody().toString(),ChatVideo.class);
                // params must hold a numeric time, because Long.valueOf throws on null or
                // non-numeric text. The Long is unboxed for the comparison, so the string 42
                // matches a video time of 42.
                if (video.getTime()==Long.valueOf(params.get("time"))){
                    uploadListener.activity.messageAdapter.getItem(i).setStatus(TIMMessageStatus.SendFail);
                    // Redraws only the row that changed.
                    uploadListener.activity.messageAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
