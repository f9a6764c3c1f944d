/*
 * Turns a stretch of text into a link that opens the user agreement page in WebViewActivity, drawn
 * in the theme colour taken from the held activity's resources.
 */
package com.belnorex.haile19.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belnorex.haile19.R;

/**
 * Clickable span for the user-agreement link, styled without an underline.
 */
final class ProtocolClickableSpan extends ClickableSpan
{

    /**
     * Supplies both the context for starting the web view and the resources for the link colour.
     */
    final BaseActivity activity;

    public void onClick(View view)
    {
        // Opens the agreement page in the in-app web view with its title.
        WebViewActivity.start(activity, "http://static.chatapp.example/agreement/index.html", "\u7528\u6237\u534F\u8BAE");
    }

    public void updateDrawState(TextPaint textpaint)
    {
        textpaint.setColor(activity.getResources().getColor(R.color.theme_n));
        // The link is shown only in the theme colour, with no underline.
        textpaint.setUnderlineText(false);
    }

    ProtocolClickableSpan(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
}
