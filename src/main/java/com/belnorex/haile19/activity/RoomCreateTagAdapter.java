/*
 * Builds the tag chips for the room-creation screen's flow layout. Each TagModel becomes an
 * inflated TextView showing its name in the unchecked style, centred and padded.
 * RoomCreateTagSelectListener later switches a chip to the checked style when it is tapped.
 */
package com.belnorex.haile19.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.TagModel;
import com.belnorex.haile19.util.ScreenUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class RoomCreateTagAdapter extends TagAdapter<TagModel> {
    final RoomCreateActivity activity;

    RoomCreateTagAdapter(RoomCreateActivity roomCreateActivity, List list) {
        super(list);
        activity = roomCreateActivity;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagModel t) {
        // Inflating against tag_view with attachToRoot false gives the chip the parent's layout
        // params but leaves attaching it to the flow layout.
        View v = LayoutInflater.from(activity).inflate(R.layout.include_tag, activity.tag_view, false);
        TextView tv = (TextView) v;
        tv.setText(t.getTagName());
        tv.setBackgroundResource(R.drawable.room_tag_uncheck_bg_c);
        tv.setTextColor(activity.getResources().getColor(R.color.room_tag_text_c));
        tv.setGravity(Gravity.CENTER);
        // dip2px converts density-independent units, so the chip keeps 14dp side padding and 5dp
        // top and bottom padding on any screen density.
        tv.setPadding(ScreenUtil.dip2px(activity, 14), ScreenUtil.dip2px(activity, 5), ScreenUtil.dip2px(activity, 14),
                ScreenUtil.dip2px(activity, 5));
        return tv;
    }
}
