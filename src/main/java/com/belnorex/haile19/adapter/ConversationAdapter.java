package com.belnorex.haile19.adapter;

import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.a;
import cn.bingoogolapple.androidcommon.adapter.q;

import com.tencent.TIMConversation;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;

import rx.e_2;

/**
 * 会话列表
 */
public class ConversationAdapter extends a<TIMConversation> {

    BaseActivity activity;


    public ConversationAdapter(BaseActivity activity) {
        super(activity, R.layout.item_message_item);
        this.activity = activity;
    }



    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void a(q holder, int position, TIMConversation model) {

        long unReadNum = model.getUnreadMessageNum();
        TextView text_unread_num = holder.e(R.id.text_unread_num);
        if (unReadNum > 0) {
            text_unread_num.setVisibility(View.VISIBLE);
            if (unReadNum > 99) {
                text_unread_num.setText(R.string.message_max_num);
            } else {
                text_unread_num.setText(String.valueOf(unReadNum));
            }
        } else {
            text_unread_num.setVisibility(View.GONE);
        }


        e_2.a(model)
                .b(rx.e.a.d())
                .a(rx.a.b.a.a())
                .b(new LastMessageFetcher(this))
                .b(new ChatMessageMapper(this))
                .b(new ChatListSubscriber(this, holder));
    }
}
