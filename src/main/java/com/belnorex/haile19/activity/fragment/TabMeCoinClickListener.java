/*
 * Opens the coin settings web page in WebViewActivity, passing the current user's id as the uid
 * query parameter. It then cancels the fragment's price dialog so it does not stay open behind the
 * page.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.WebViewActivity;

class TabMeCoinClickListener implements android.view.View.OnClickListener {

    final TabMeFragment fragment;

    TabMeCoinClickListener(TabMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        WebViewActivity.start(fragment.getActivity(), "http://static.appdocs.example/coin/doc.html?uid=" + AppGlobals.getCurrentUser().getUserId(), "金币设定");
        fragment.priceDialog.cancel();
    }
}
