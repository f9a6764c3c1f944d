/*
 * Handles the blacklist choice in the person-info action sheet by opening a confirmation alert.
 * Only that alert's positive button leads on to the request, through
 * BlacklistConfirmClickListener.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.dialog.AlertDialog;

class BlacklistSheetItemListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PersonInfoActivity activity;

    BlacklistSheetItemListener(final PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        // The sheet index is not read, so every click opens the same dialog.
        new AlertDialog(activity).builder()
                .setMsg("\u52a0\u5165\u9ed1\u540d\u5355\u540e\uff0c\u5bf9\u65b9\u5c06\u4e0d\u80fd\u7ed9\u4f60\u53d1\u9001\u6d88\u606f\uff0c\u4e0d\u80fd\u8fdb\u5165\u4f60\u7684\u5c0f\u623f\u95f4\uff0c\u4e0d\u80fd\u5bf9\u4f60\u7684\u52a8\u6001\u8bc4\u8bba\u3002")
                .setNegativeButton("",
                        new NoOpClickListener(this)).setPositiveButton("",
                new BlacklistConfirmClickListener(this)).show();
    }
}
