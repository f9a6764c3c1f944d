/*
 * Routes WebView navigation for WebViewActivity: two URL markers divert to native screens, any
 * other URL loads in the same view, and page start and finish toggle the activity's progress bar
 * and refresh text.
 */
package com.belnorex.haile19.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnorex.haile19.AppGlobals;

class WebViewActivityClient extends WebViewClient {

  final WebViewActivity activity;

  WebViewActivityClient(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Substring match, so the marker anywhere in the URL, query included, triggers it; this branch
    // also finishes the web activity after opening auth.
    if (url.contains("gotoAuth")) {
      view.stopLoading();
      while (activity.webView.canGoBack()) {
        view.goBack();
      }
      AuthConfirmActivity.start(activity);
      activity.finish();
    } else if (url.contains("gotoLevel")) {
      view.stopLoading();
      while (activity.webView.canGoBack()) {
        view.goBack();
      }
      // Opens a new web page built from the current user's sex; unlike the auth branch, this
      // activity stays open.
      WebViewActivity.start(activity,"http://static.service.example/h5_mc/doc.html?sex="+ AppGlobals.getCurrentUser().getSex(),"如何提升等级");
    } else {
      view.loadUrl(url);
    }
    // True tells WebView the app handled the URL itself, which is why ordinary links are loaded
    // explicitly above.
    return true;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    activity.progressBar.setVisibility(View.VISIBLE);
    activity.webRefreshTv.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    activity.progressBar.setVisibility(View.GONE);
    activity.webRefreshTv.setVisibility(View.VISIBLE);
  }
}
