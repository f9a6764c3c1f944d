/*
 * Clickable link span that opens the stored URL in WebViewActivity under a fixed title. At tap
 * time it appends the current user's id and token as query parameters. The link is drawn
 * underlined in a fixed color.
 */
package com.belnorex.haile19;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.WebViewActivity;

final class UrlSpan extends ClickableSpan {

    final BaseActivity activity;
    final String url;

    UrlSpan(BaseActivity activity, String url) {
        this.activity = activity;
        this.url=url;
    }

    @Override
    public void onClick(View widget) {
        String url;
        // The separator is chosen by whether a "?" is already present. For example, "page?x=1"
        // becomes "page?x=1&userId=5&token=t", while "page" becomes "page?userId=5&token=t".
        if (this.url.contains("?")) {
            url=this.url+ "&userId="+AppGlobals.getCurrentUser().getUserId()+"&token="+AppGlobals.getCurrentUser().getToken();
        }else {
            url=this.url+ "?userId="+AppGlobals.getCurrentUser().getUserId()+"&token="+AppGlobals.getCurrentUser().getToken();
        }
        // The stored url field is never changed, so repeated taps rebuild the query from the
        // original value each time.
        WebViewActivity.start(activity,url,"用户协议");

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#09ce99"));
        ds.setUnderlineText(true);
    }
}
