/*
 * Binds instant-messaging messages into chat rows. For each row it decides whether to show a
 * send-time header and builds a ChatItemHolder from the message, the chat partner and the shared
 * player. It then lets the holder update its status against the time the chat screen was opened
 * and swaps the holder's view into the row's container. The last row also shows a bottom spacer.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tencent.TIMMessage;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.chat.holder.ChatItemHolder;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.music.MusicPlayer;

public class ChatMessageAdapter extends BGARecyclerViewAdapter<TIMMessage> {

    BaseActivity activity;
    private MusicPlayer player;

    //当前私聊的对象
    UserModel user;
    //私聊界面进入时间戳
    long referenceTime;

    public void setUser(UserModel user) {
        this.user = user;
    }

    public void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
    }

    public ChatMessageAdapter(RecyclerView recyclerView, BaseActivity activity, MusicPlayer player) {
        super(recyclerView, R.layout.item_chat);
        this.activity = activity;
        this.player = player;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TIMMessage model) {
        fillMessage(helper, position, model);
    }

    protected void fillMessage(BGAViewHolderHelper helper, int position, TIMMessage message) {
        TextView sendTimeText = helper.getTextView(R.id.message_time);
        // Message timestamps are in seconds; multiplying by 1000 gives the milliseconds that
        // showTime and DateUtil work with.
        showTime(sendTimeText, position, message.timestamp() * 1000);

        // A fresh holder is built on every bind with whatever user and player are set at that
        // moment.
        ChatItemHolder holder = ChatItemHolder.create(message, activity, user, player);

        holder.updateStatus(referenceTime);
        LinearLayout layout = helper.getView(R.id.layout_message);
        // Clears the recycled row's previous message view first, so exactly one message view sits
        // in the container.
        layout.removeAllViews();
        layout.addView(holder.getView());
        // Only the last position gets the spacer; with 10 messages that is position 9.
        helper.setVisibility(R.id.layout_bottom_space, (getItemCount()-1) == position ? View.VISIBLE : View.GONE);
    }

    /**
     * 判断是否有必要显示消息发送时间
     */
    public void showTime(TextView sendTimeText, int position, long curTime) {
        // Hides the header when the previous message is less than a minute older. With the
        // previous message at 1000 s and this one at 1030 s the gap is 30000 ms, so no time is
        // shown. Position 0 always shows its time.
        if (position > 0
                && (curTime - getData().get(position - 1).timestamp() * 1000) < 60 * 1000) {
            sendTimeText.setVisibility(View.GONE);
        } else {
            sendTimeText.setVisibility(View.VISIBLE);
            // A zero time makes the header visible but leaves its text unchanged.
            if (curTime != 0) {
                sendTimeText.setText(DateUtil.getFormatTime(curTime));
            }
        }
    }

}
