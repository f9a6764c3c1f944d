/*
 * Shows a rich-text message whose body carries markup that becomes clickable spans.
 * createContentView inflates the text view and turns on link movement. fillContent parses the
 * body, sets the text color and padding, and builds a spannable from the filtered text.
 */
package com.belnorex.haile19.chat.bubble;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.MarkupSpanUtil;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatSuperTextDo;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.StringUtil;

public class SuperTextMessageHolder extends ChatMessageHolder implements View.OnLongClickListener{

    private TextView textView;

    public SuperTextMessageHolder(GroupChatDo message, BaseActivity activity) {
        super(message, activity);
    }

    @Override
    protected void createContentView() {
        View view = inflater.inflate(R.layout.message_rich, null);
        textView = (TextView) view.findViewById(R.id.message_etv_msgtext);
        // Clickable spans only respond to taps with LinkMovementMethod set; without it they still
        // render.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        content.addView(view);
    }

    @Override
    protected void fillContent() {

        // The body is parsed as GroupChatSuperTextDo; a null result leaves the view unchanged.
        GroupChatSuperTextDo superTextDo = JsonUtil.Json2T(message.getBody().toString(), GroupChatSuperTextDo.class);
        if (superTextDo != null) {
            // Received messages use white text, and own messages use text_default_d.
            if (!message.isSelf()) {
                textView.setTextColor( activity.getResources().getColor(R.color.white));
            }else{
                textView.setTextColor( activity.getResources().getColor(R.color.text_default_d));
            }
            // Sets 20dp of horizontal and 10dp of vertical padding, converted to pixels for the
            // screen density.
            textView.setPadding(ScreenUtil.dip2px(activity, 20.0F), ScreenUtil.dip2px(activity, 10.0F), ScreenUtil.dip2px(activity, 20.0F), ScreenUtil.dip2px(activity, 10.0F));
            // Blank text keeps whatever the view already shows.
            if (!StringUtil.isBlank(superTextDo.getText())) {
                textView.setText(MarkupSpanUtil.buildClickableSpannable(StringUtil.contentFilter(superTextDo.getText()), activity));
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }

}
