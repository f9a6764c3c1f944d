/*
 * Binds group chat entries into rows of the item_p2p_chat layout. For each row,
 * ChatMessageHolder.createHolder builds a holder from the position, the entry and the activity.
 * bind then fills the holder, and its item view replaces whatever sat in the row's frame
 * container.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.chat.bubble2.ChatMessageHolder;
import com.belnorex.haile19.model.room.group.GroupChatDo;

/**
 * 极速聊天 adapter
 *
 */
public class P2PChatAdapter extends BGARecyclerViewAdapter<GroupChatDo> {

    BaseActivity activity;

    public P2PChatAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_p2p_chat);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupChatDo model) {
        fillMessage(helper, position, model);
    }

    protected void fillMessage(BGAViewHolderHelper helper, int position, GroupChatDo message) {

        // A new holder is created on every bind, and bind runs before its view is placed in the
        // row.
        ChatMessageHolder holder = ChatMessageHolder.createHolder(position, message, activity);

        holder.bind();
        FrameLayout layout = helper.getView(R.id.layout_message);
        // Removing the old children first keeps a recycled row from stacking several messages.
        layout.removeAllViews();
        layout.addView(holder.getItemView());
    }
}
