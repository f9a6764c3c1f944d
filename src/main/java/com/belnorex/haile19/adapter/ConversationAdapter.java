/*
 * Fills each conversation row with its unread badge at once and then with its last-message preview
 * through an Rx chain. The badge text is capped: 42 unread shows 42, 150 shows the message_max_num
 * string, and 0 hides the badge. The chain emits the conversation, fetches its last message with
 * LastMessageFetcher, converts it with ChatMessageMapper and binds the result with
 * ChatListSubscriber. All of these steps share this adapter's activity.
 */
package com.belnorex.haile19.adapter;

import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tencent.TIMConversation;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;

import rx.Observable;

/**
 * 会话列表
 */
public class ConversationAdapter extends BGAAdapterViewAdapter<TIMConversation> {

    /**
     * Package-visible so that the pipeline steps can reach the activity for UserDao, image loading
     * and smiley text.
     */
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
    protected void fillData(BGAViewHolderHelper holder, int position, TIMConversation model) {

        long unReadNum = model.getUnreadMessageNum();
        TextView text_unread_num = holder.getTextView(R.id.text_unread_num);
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


        // observeOn comes before both map steps, so fetching and conversion run on the main
        // thread; only the emission of just is scheduled on io.
        Observable.just(model)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new LastMessageFetcher(this))
                .map(new ChatMessageMapper(this))
                .subscribe(new ChatListSubscriber(this, holder));
    }
}
