/*
 * Supplies tag chips for a room row's TagFlowLayout. AttendRoomAdapter builds it with the room's
 * tag list. getView inflates one TextView per tag with the owning adapter's activity as context,
 * then styles it with a fixed background, text color, centered 10sp text and padding.
 */
package com.belnorex.haile19.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.TagModel;
import com.belnorex.haile19.util.ScreenUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class RoomTagAdapter extends TagAdapter<TagModel> {

    final AttendRoomAdapter adapter;

    final TagFlowLayout layout;

    /**
     * The raw List goes straight to TagAdapter and has to hold TagModel items, since getView
     * receives them typed as TagModel.
     */
    RoomTagAdapter(AttendRoomAdapter adapter, List datas, TagFlowLayout layout) {
        super(datas);
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagModel model) {
        // Inflating with the flow layout as parent and attachToRoot false gives the chip proper
        // layout params while leaving the layout to add it.
        TextView tv = (TextView) LayoutInflater.from(adapter.activity).inflate(R.layout.include_tag,
                layout, false);
        tv.setText(model.getTagName());
        tv.setBackgroundResource(R.drawable.room_tag_uncheck_bg_c);
        tv.setTextColor(adapter.activity.getResources().getColor(R.color.room_tag_check_text_c));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(10);
        // The padding of 7 dp left and right and 1 dp top and bottom is converted to pixels for
        // the current screen density.
        tv.setPadding(ScreenUtil.dip2px(adapter.activity, (float) 7.0),
                ScreenUtil.dip2px(adapter.activity, (float) 1.0),
                ScreenUtil.dip2px(adapter.activity, (float) 7.0),
                ScreenUtil.dip2px(adapter.activity, (float) 1.0));
        return tv;
    }

}
