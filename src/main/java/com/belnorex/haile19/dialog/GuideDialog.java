/*
 * Shows a full-screen overlay over the main activity and closes it when its root layout is tapped.
 * After closing, it may pass on to the home fragment's guide. The display is read once in the
 * constructor, and each show sizes the content to the display's full width and height.
 */
package com.belnorex.haile19.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.MainActivity;

public class GuideDialog {

    Dialog dialog;
    private Display display;
    MainActivity context;

    public GuideDialog(MainActivity context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public void show() {
        // Cancelling any earlier dialog first keeps at most one overlay alive when show is called
        // repeatedly.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.pop_newenter_female, null);
        LinearLayout ll_out = (LinearLayout) view.findViewById(R.id.rl_guidedialog);
        ll_out.setOnClickListener(outOnClick);
        int width = display.getWidth();
        int height = display.getHeight();
        // The content is given the whole display size, so the overlay covers the screen rather
        // than wrapping the inflated layout.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view, layoutParams);
        dialog.show();
    }

    private View.OnClickListener outOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
                // The home guide follows only for a current user whose sex value is not 1 and who
                // is not marked real. A null current user would throw here.
                if(AppGlobals.getCurrentUser().getSex()!=1&&!AppGlobals.getCurrentUser().isReal()){
                    context.homeFragment.showGuide();
                }
            }
        }
    };
}
