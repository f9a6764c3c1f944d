/*
 * Handles taps in the home title popup menu. Each of the three entries sets the title text,
 * switches the content tab, refreshes the tab icons and closes the popup. A tap on the outside
 * area only closes it.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.R;

class HomeTabMenuClickListener implements android.view.View.OnClickListener {

    final TabHomeFragment fragment;

    HomeTabMenuClickListener(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        // Any other view id reaches default and does nothing, so the popup stays open.
        switch (v.getId()) {
            case R.id.home_tuijian://推荐
                fragment.titleTv.setText("推荐");
                // switchTab and updateTabIcons take the same number (1, 2 or 3), which keeps the
                // content and the icon highlight matched.
                fragment.switchTab(1);
                fragment.updateTabIcons(1);
                fragment.titlePopup.dismiss();
                break;
            case R.id.home_news://最新
                fragment.titleTv.setText("最新");
                fragment.switchTab(2);
                fragment.updateTabIcons(2);
                fragment.titlePopup.dismiss();
                break;
            case R.id.home_attend://关注
                fragment.titleTv.setText("关注");
                fragment.switchTab(3);
                fragment.updateTabIcons(3);
                fragment.titlePopup.dismiss();
                break;
            case R.id.ll_outside:
                fragment.titlePopup.dismiss();
                break;
            default:
                break;
        }
    }
}
