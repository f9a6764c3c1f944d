/*
 * When the title popup closes, sets the title arrow back to its down image and makes the host
 * activity's window fully opaque again.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belnorex.haile19.R;

class DynamicPopupDismissListener implements PopupWindow.OnDismissListener {
    final TabDynamicFragment fragment;

    DynamicPopupDismissListener(TabDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.main_title_arrow.setBackgroundResource(R.drawable.main_title_down);
        // 设置屏幕透明度
        WindowManager.LayoutParams params = fragment.getActivity().getWindow().getAttributes();
        // Alpha 1 makes the window fully opaque. The changed params take effect only when passed
        // back through setAttributes.
        params.alpha = 1f;
        fragment.getActivity().getWindow().setAttributes(params);
    }
}
