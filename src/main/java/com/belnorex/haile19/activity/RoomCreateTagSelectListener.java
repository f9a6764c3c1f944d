/*
 * Keeps one highlighted tag on the room-creation screen. A tap restores the previously highlighted
 * view to the unchecked colours, highlights the tapped view, and records its position and tag id
 * on the activity.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.TextView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.model.TagModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class RoomCreateTagSelectListener implements TagFlowLayout.OnTagClickListener {
    final RoomCreateActivity activity;

    RoomCreateTagSelectListener(RoomCreateActivity roomCreateActivity) {
        activity = roomCreateActivity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        activity.lastSelectedIndex = position;
        // Reset the previously selected tag before highlighting the new one
        if (activity.titleView != null) {
            activity.titleView.setTextColor(activity.getResources().getColor(R.color.room_tag_text_c));
            activity.titleView.setBackgroundResource(R.drawable.room_tag_uncheck_bg_c);
        }
        activity.titleView = (TextView) view;
        activity.titleView.setTextColor(activity.getResources().getColor(R.color.room_tag_check_text_c));
        activity.titleView.setBackgroundResource(R.drawable.room_tag_checked_bg_c);
        // The tag id is read from AppGlobals.tagList by position, so that list must be in the same
        // order as the adapter's data.
        TagModel title = AppGlobals.tagList.get(position);
        activity.tagId = title.getTagId();
        // Returning true reports the tap as consumed by this listener.
        return true;
    }
}
