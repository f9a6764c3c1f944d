/*
 * When the home title popup closes, this turns the title arrow back to its down drawable and sets
 * the host window to full opacity.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belnorex.haile19.R;

class HomeTabPopupDismissListener implements PopupWindow.OnDismissListener {

    final TabHomeFragment fragment;

    HomeTabPopupDismissListener(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.main_title_arrow.setBackgroundResource(R.drawable.main_title_down);

        // The attributes object is changed and then passed back through setAttributes; changing
        // the object alone does not update the window.
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        fragment.getActivity().getWindow().setAttributes(lp);
    }
}
