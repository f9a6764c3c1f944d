/*
 * Turns a piece of chat text into a link: a tap starts an ACTION_VIEW intent for the stored url
 * from the given activity, and the span's text is drawn in one fixed color with an underline.
 */
package com.belnorex.haile19;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belnorex.haile19.activity.BaseActivity;

/**
 * Clickable span for an [ourl=...] tag: the link opens outside the app, in the system browser,
 * the way MCUtil.appSkip opens an OUTER_WEBVIEW target. [URL=...] links use UrlSpan instead.
 */
final class ChatCache extends ClickableSpan {

    final String url;
    final BaseActivity activity;

    ChatCache(String url, BaseActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // updateDrawState runs whenever the span is drawn, so this color and underline override
        // the TextPaint defaults for the linked characters only.
        ds.setColor(Color.parseColor("#09ce99"));
        ds.setUnderlineText(true);
    }
}
