/*
 * Shows a text message. initContentView adds a single TextView to the bubble's content area, and
 * updateContent pads it and fills it with the parsed text run through SmileUtils.getSmiledText.
 */
package com.belnorex.haile19.chat.bubble2;

import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatTextDo;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.SmileUtils;

public class TextMessageHolder extends ChatMessageHolder implements View.OnLongClickListener {

    private TextView messageText;
    /**
     * Holds the same message the base class keeps, set again after super.
     */
    private GroupChatDo message;

    public TextMessageHolder(GroupChatDo message, BaseActivity activity) {
        super(message, activity);
        this.message = message;
    }

    @Override
    protected void initContentView() {
        View layout = inflater.inflate(R.layout.item_p2p_message_text, null);
        messageText = (TextView) layout.findViewById(R.id.tv_message_text);
        contentLayout.addView(layout);
    }

    @Override
    protected void updateContent() {
        // A null message, which createHolder builds for missing or unknown types, shows a fixed
        // notice instead of content.
        if (message == null) {
            messageText.setText("请更新到最新版本以便查看信息");
        } else {
            // The wider padding is on the opposite side for each sender. An own message gets 10dp
            // left and 20dp right, and a received message 20dp left and 10dp right; top and bottom
            // are 10dp.
            messageText.setPadding(ScreenUtil.dip2px(activity, message.isSelf() ? 10 : 20), ScreenUtil.dip2px(activity, 10),
                    ScreenUtil.dip2px(activity, !message.isSelf() ? 10 : 20), ScreenUtil.dip2px(activity, 10));
            // When parsing returns null, the view keeps whatever text it already had.
            GroupChatTextDo gctd = JsonUtil.Json2T(message.getBody().toString(), GroupChatTextDo.class);
            if (gctd != null) {
                // 设置内容
                messageText.setText(SmileUtils.getSmiledText(activity, gctd.getText()));
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

}
