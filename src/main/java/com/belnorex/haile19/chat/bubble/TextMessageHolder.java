/*
 * Extends the shared chat message holder for text. createContentView inflates the text layout into
 * the holder's content container and hooks the long press. fillContent then pads the text, parses
 * the message body as a GroupChatTextDo, picks the colour, and sets the text with emoticons
 * replaced.
 */
package com.belnorex.haile19.chat.bubble;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatTextDo;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.SmileUtils;

/**
 * Renders a plain text room message with its emoticons. Others' messages are white, or the colour
 * of the sender's level privilege; one's own use the default text colour. A null message (an
 * unknown type) asks the user to update.
 */
public class TextMessageHolder extends ChatMessageHolder implements View.OnLongClickListener {

    private TextView textView;

    public TextMessageHolder(GroupChatDo message, BaseActivity activity) {
        super(message, activity);
    }

    @Override
    protected void createContentView() {
        View view = inflater.inflate(R.layout.item_message_text, null);
        textView = (TextView) view.findViewById(R.id.text_content);
        textView.setOnLongClickListener(this);
        content.addView(view);
    }

    @Override
    protected void fillContent() {
        // Padding is 20dp left and right and 10dp top and bottom, applied before the null check so
        // the update prompt is padded too.
        textView.setPadding(ScreenUtil.dip2px(activity, 20.0F), ScreenUtil.dip2px(activity, 10.0F),
                ScreenUtil.dip2px(activity, 20.0F), ScreenUtil.dip2px(activity, 10.0F));
        if (message == null) {
            textView.setText("请更新到最新版本以便查看信息");
            return;
        }
        GroupChatTextDo textDo = JsonUtil.Json2T(message.getBody().toString(), GroupChatTextDo.class);
        // A body that does not parse leaves the view with no colour or text set.
        if (textDo == null) {
            return;
        }
        // Own messages are checked first, so the sender's privilege colour never applies to them.
        if (message.isSelf()) {
            textView.setTextColor(activity.getResources().getColor(R.color.text_default_d));
        } else if (user != null && user.getLevelPrivilegeModel() != null
                && !"0".equals(user.getLevelPrivilegeModel().getRoomFontColorCode())) {
            // A colour code of "0" means none; any other is a hex colour without the "#".
            textView.setTextColor(Color.parseColor("#" + user.getLevelPrivilegeModel().getRoomFontColorCode()));
        } else {
            textView.setTextColor(activity.getResources().getColor(R.color.white));
        }
        textView.setText(SmileUtils.getSmiledText(activity, textDo.getText()));
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so no other long-click handling follows.
        return true;
    }
}
