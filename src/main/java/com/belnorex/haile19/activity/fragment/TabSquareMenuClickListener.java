package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.R;

/**
 * Handles the square title menu. Pager pages are 0-based while updateTabIcons takes 1-based numbers.
 */
class TabSquareMenuClickListener implements android.view.View.OnClickListener {

    final TabSquareFragment fragment;

    TabSquareMenuClickListener(TabSquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.home_tuijian:
                fragment.titleTv.setText("推荐");
                // Page 0 pairs with icon 1; keep both in step when adding entries.
                fragment.viewpager.setCurrentItem(0);
                fragment.updateTabIcons(1);
                fragment.popupWindow.dismiss();
                break;
            case R.id.home_attend:
                fragment.titleTv.setText("关注");
                // Page 1 pairs with icon 2.
                fragment.viewpager.setCurrentItem(1);
                fragment.updateTabIcons(2);
                fragment.popupWindow.dismiss();
                break;
            // A tap outside the items only closes the popup.
            case R.id.ll_outside:
                fragment.popupWindow.dismiss();
            default:
                break;
        }
    }
}
