/*
 * Handles taps inside the dynamic tab's title popup. A tap on the outside area only closes the
 * popup. Each of the three list choices sets the title text, switches the fragment's list type and
 * updates the tab icons, then closes the popup.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import com.belnorex.haile19.R;

class DynamicPopupClickListener implements View.OnClickListener {
    final TabDynamicFragment fragment;

    DynamicPopupClickListener(TabDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_outside:
                fragment.popupWindow.dismiss();
                break;
            case R.id.home_tuijian:
                fragment.titleTv.setText("推荐");
                fragment.dynamicFragment.switchListType(1);
                fragment.updateTabIcons(1);
                fragment.popupWindow.dismiss();
                break;
            // The list-type code and the icon index differ here: this choice sends list type 3
            // with icon 2, and the next one sends type 2 with icon 3.
            case R.id.home_news:
                fragment.titleTv.setText("最新");
                fragment.dynamicFragment.switchListType(3);
                fragment.updateTabIcons(2);
                fragment.popupWindow.dismiss();
                break;
            case R.id.home_attend:
                fragment.titleTv.setText("关注");
                fragment.dynamicFragment.switchListType(2);
                fragment.updateTabIcons(3);
                fragment.popupWindow.dismiss();
                break;
            // Any other id leaves the popup open.
            default:
                break;
        }
    }
}
