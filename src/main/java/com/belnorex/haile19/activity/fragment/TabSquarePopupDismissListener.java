/*
 * When the square title popup closes, this turns the title arrow back to its down drawable and
 * sets the host window to full opacity.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belnorex.haile19.R;

class TabSquarePopupDismissListener implements PopupWindow.OnDismissListener {

    final TabSquareFragment fragment;

    TabSquarePopupDismissListener(TabSquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.main_title_arrow.setBackgroundResource(R.drawable.main_title_down);

        // setAttributes must be called with the edited object, because changing the returned
        // attributes alone does not update the window.
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        fragment.getActivity().getWindow().setAttributes(lp);
    }
}
