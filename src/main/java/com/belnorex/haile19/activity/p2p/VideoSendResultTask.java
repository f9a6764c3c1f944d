/*
 * UI-thread task that applies an upload result to its video message. The response data holds the
 * video's time. The first video row with that time is set to SendSucc when the result is ok and to
 * SendFail otherwise.
 */
package com.belnorex.haile19.activity.p2p;

import com.tencent.TIMMessageStatus;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.chat.ChatVideo;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.util.JsonUtil;

class VideoSendResultTask implements Runnable{
    final ViewResult result;
    final P2PUploadListener uploadListener;
    VideoSendResultTask(P2PUploadListener uploadListener,ViewResult result){
        this.uploadListener=uploadListener;
        this.result=result;
    }
    @Override
    public void run() {
        // Without data there is no time to match, so no row is updated, not even to failed.
        if (result==null||result.getData()==null)
            return;

        // Starts as failure, and only an ok result changes it to success.
        TIMMessageStatus status=TIMMessageStatus.SendFail;
        if (result.isOk())
            status=TIMMessageStatus.SendSucc;

        // data must print as a whole number; for example, data 42 gives time 42, and non-numeric
        // text makes Long.valueOf throw.
        long time=Long.valueOf(result.getData().toString());
        // A time of zero or below skips the search, so no row changes.
        if (time>0){
            for (int i=0;i<uploadListener.activity.messageAdapter.getItemCount();i++){
                GroupChatDo chatDo=uploadListener.activity.messageAdapter.getItem(i);
                if (chatDo.getType()== ChatType.VIDEO.getType()){
                    ChatVideo video=JsonUtil.Json2T(chatDo.getBody().toString(),ChatVideo.class);
                    // The first row with the same time wins, and the loop then stops.
                    if (time==video.getTime()){
                        uploadListener.activity.messageAdapter.getItem(i).setStatus(status);
                        uploadListener.activity.messageAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }
}
