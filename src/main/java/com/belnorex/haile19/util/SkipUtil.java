/*
 * Opens WebViewActivity from the given activity with the page address in the "url" extra, which
 * the target must read under that key.
 */
package com.belnorex.haile19.util;

import android.content.Intent;

import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.WebViewActivity;

/**
 * 页面跳转工具类
 */
public class SkipUtil {

    /**
     * 跳转至WebView
     */
    public static void goWebView(BaseActivity baseActivity, String url) {
        Intent intent = new Intent(baseActivity, WebViewActivity.class);
        intent.putExtra("url", url);
        baseActivity.startActivity(intent);
    }
}
