/*
 * Binds group chat messages into RecyclerView rows. fillData hands each GroupChatDo to bindChat,
 * which hides the time label, builds a bubble view with ChatMessageHolder and places it in the
 * row's message container.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.chat.bubble.ChatMessageHolder;
import com.belnorex.haile19.model.room.group.GroupChatDo;

public class GroupChatAdapter extends BGARecyclerViewAdapter<GroupChatDo> {

    /**
     * Owning activity, passed to ChatMessageHolder.create each time a row is bound.
     */
    BaseActivity activity;

    public GroupChatAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_chat);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, GroupChatDo model) {
        bindChat(viewHolder, position, model);
    }

    protected void bindChat(BGAViewHolderHelper viewHolder, int position, GroupChatDo chat ) {

        viewHolder.getTextView(R.id.message_time).setVisibility(View.GONE);

        ChatMessageHolder chatMessageHolder = ChatMessageHolder.create(chat, activity);
        chatMessageHolder.bind();
        LinearLayout linearLayout = viewHolder.getView(R.id.layout_message);
        // Rows are recycled, so the previous bubble is removed before the new one is added;
        // otherwise bubbles would pile up in one row.
        linearLayout.removeAllViews();
        linearLayout.addView(chatMessageHolder.getItemView());

        // The bottom spacer shows only when position equals getItemCount() - 1; with 10 items,
        // only position 9 shows it.
        viewHolder.setVisibility(R.id.layout_bottom_space, getItemCount() - 1 == position ? View.VISIBLE : View.GONE);

    }

}
