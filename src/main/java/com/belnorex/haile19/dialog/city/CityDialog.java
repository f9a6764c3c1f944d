/*
 * Builds a centred dialog that holds a city picker and up to two buttons. The constructor caches
 * the default display, and builder() must run before any setter, since it inflates the layout and
 * creates the Dialog that setCancelable, setLogin and the button setters use. The button setters
 * record which buttons were configured and attach their listeners. show() then applies visibility
 * through setLayout before displaying. The positive button hands the picker to its listener as the
 * clicked view's tag, then dismisses the dialog.
 */
package com.belnorex.haile19.dialog.city;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belnorex.haile19.R;

public class CityDialog {

    private Context context;
    private Display display;


    private LinearLayout lLayout_bg;
    private Button btn_neg;
    private Button btn_pos;
    CityPicker cityPicker;

    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    Dialog dialog ;

    private boolean isLogin = false;

    public CityDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    /**
     * Sizes the background to 85% of the display width, with height wrapping its content; for
     * example, a 1080 px display gives 918 px.
     */
    public CityDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_city, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);

        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        // Both buttons start hidden so that only configured ones appear; setLayout reveals them
        // when show() runs.
        btn_neg.setVisibility(View.GONE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        cityPicker = (CityPicker) view.findViewById(R.id.citypicker);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CityDialog setTitle(String title) {

        showTitle = true;
        return this;
    }


    public CityDialog setMsg(String msg) {
        showMsg = true;
        return this;
    }

    /**
     * Needs builder() first, because the Dialog is created there.
     */
    public CityDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    /**
     * Only the picker view is hidden; the field stays non-null, so the positive button still
     * attaches it as a tag.
     */
    public CityDialog setLogin() {
        cityPicker.setVisibility(View.GONE);
        return this;
    }


    public CityDialog setPositiveButton(String text,
                                            final View.OnClickListener listener) {
        showPosBtn = true;
        // Only an exactly empty string gets the default label; any other text is shown as given.
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cityPicker != null) {
                    // The listener can read the chosen city by casting v.getTag() to CityPicker.
                    v.setTag(cityPicker);
                }
                // The listener runs before dismiss, so the dialog is still showing while it reads
                // the picker.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public CityDialog setNegativeButton(String text,
                                            final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the positive button, no tag is set here, so the listener gets the bare
                // button view.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * Called only from show(), so buttons configured after show() stay hidden until show() runs
     * again.
     */
    private void setLayout() {
        if (!showTitle && !showMsg) {
        }

        if (showTitle) {
        }

        if (showMsg) {
        }

        // Each configured button is made visible; the paired backgrounds apply when both are set.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.btn_dialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.btn_dialog_left_selector);
        } else if (showPosBtn) {
            btn_pos.setVisibility(View.VISIBLE);
        } else if (showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
        }
    }


    public void show() {
        setLayout();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

}
