package com.belnorex.haile19.dialog.password;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Untitled dialog that shows a caller-built view at a given width, centred on screen.
 */
public class TxDialog extends Dialog {

    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    public TxDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * @param width       the wanted width in px
     * @param screenWidth the screen width: the dialog is never wider than this
     */
    public void setDialogSize(int width, int screenWidth) {
        this.width = screenWidth > 0 ? Math.min(width, screenWidth) : width;
        applySize();
    }

    public void setMyContentView(View view) {
        setContentView(view);
        applySize();
    }

    private void applySize() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
