/*
 * Clickable span for a mentioned user: tapping it opens PersonInfoActivity for the stored user id,
 * started from the hosting activity, and the text is drawn in a fixed color with no underline.
 */
package com.belnorex.haile19;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;

final class AtSpan extends ClickableSpan {

    final BaseActivity activity;
    final int userId;

    AtSpan(BaseActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(View widget) {
        PersonInfoActivity.start(activity,userId);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#00baff"));
        ds.setUnderlineText(false);
    }
}
