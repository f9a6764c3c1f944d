/*
 * Hosts a WebView for a URL and title passed as intent extras through start. initViews finds the
 * title bar and the back, forward and refresh controls and configures the WebView; initData then
 * sets the title and loads the URL. The hardware back key steps back through the WebView history
 * before closing the page, while the title-bar back closes it at once with RESULT_OK. A title of
 * 提现 adds a 积分记录 link to the title bar.
 */
package com.belnorex.haile19.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnorex.haile19.R;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * initData reads these extras back under the keys url and title.
	 */
	public static void start(Context context, String url, String title) {
		context.startActivity(new Intent(context,WebViewActivity.class).putExtra("url", url).putExtra("title",title));
	}

	WebView webView;
	View backBtn;
	TextView titleTv;
	TextView moreTv;
	TextView webBackTv;
	TextView webForwardTv;
	TextView webRefreshTv;

	View progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		// initViews must run before initData, because initData writes to moreTv and titleTv and
		// loads the page into webView.
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initViews() {
		findViewById(R.id.include1).setVisibility(View.VISIBLE);
		backBtn = findViewById(R.id.back);
		backBtn.setVisibility(View.VISIBLE);
		titleTv = (TextView) findViewById(R.id.title_name);
		moreTv = (TextView) findViewById(R.id.more);
		progressBar = findViewById(R.id.progress_bar);

		backBtn.setOnClickListener(this);
		webBackTv = (TextView) findViewById(R.id.web_back);
		webForwardTv = (TextView) findViewById(R.id.web_forward);
		webRefreshTv = (TextView) findViewById(R.id.web_refresh);
		webBackTv.setOnClickListener(this);
		webForwardTv.setOnClickListener(this);
		webRefreshTv.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.web_view);
		// JavaScript, script-opened windows, zoom, DOM storage and databases are all enabled.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// LOAD_NO_CACHE makes every load fetch from the network instead of the cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);

		webView.setWebViewClient(new WebViewActivityClient(this));
	}

	private void initData() {
		// A missing title extra (SkipUtil.goWebView puts none) is no "提现" page.
		if ("提现".equals(getIntent().getStringExtra("title"))) {
			moreTv.setText("积分记录");
			moreTv.setVisibility(View.VISIBLE);
			moreTv.setOnClickListener(new IntegralRecordOpener(this));
		}
		// A missing title extra passes null to setText, which leaves the title bar empty.
		titleTv.setText(getIntent().getStringExtra("title"));
		String url = getIntent().getStringExtra("url");
		Log.d("WebViewActivity", "url:" + url);
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// This path and the hardware back key both finish with RESULT_OK.
			setResult(Activity.RESULT_OK);
			// handleBackExit runs only when findActivity returns null for MainActivity.
			if (findActivity(MainActivity.class) == null) {
				handleBackExit();
			}
			finish();
			break;
		case R.id.web_back:
			// Unlike the hardware back key, this control never closes the page; with no history it
			// does nothing.
			goBackIfPossible();
			break;
		case R.id.web_forward:
			goForwardIfPossible();
			break;
		case R.id.web_refresh:
			webView.reload();
			break;
		default:
			break;
		}
	}

	private void handleBackExit() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When there is history, back goes one page back inside the WebView and consumes the key.
		// For example, after following two links, the first two presses step back and the third
		// closes the page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		// Only the back key closes the page; other keys keep their default handling
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_OK);
			finish();
			// finish has already been called, so the false return value does not keep the page
			// open.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void goBackIfPossible() {
		if (webView.canGoBack()) {
			webView.goBack();
		}
	}

	private void goForwardIfPossible() {
		if (webView.canGoForward()) {
			webView.goForward();
		}
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is assigned in initViews, so the null check covers a destroy that happens before
        // initViews has run.
        if (webView != null) {
            webView.destroy();
        }
    }

	@Override
    public void finish() {
        // Removing every child of the decor view before finishing detaches the WebView from the
        // window before onDestroy destroys it.
        ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }



}
