/*
 * Clickable span for a group reference: tapping it asks the MCApplication singleton to enter the
 * room of the stored group id from the hosting activity, and the text is drawn underlined in a
 * fixed color.
 */
package com.belnorex.haile19;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.belnorex.haile19.activity.BaseActivity;

final class GroupSpan extends ClickableSpan {

    final BaseActivity activity;
    final int groupId;

    GroupSpan(BaseActivity activity, int groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onClick(View widget) {
        // The room is entered through the application singleton rather than by starting a screen
        // here, so this span only holds the id and the activity to launch from.
        MCApplication.getInstance().enterGroupRoom(activity,groupId,"");
        Log.d("TAG","通知====点击了围观");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#00baff"));
        ds.setUnderlineText(true);
    }
}
