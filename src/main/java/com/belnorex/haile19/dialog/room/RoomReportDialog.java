/*
 * Shows a titled dialog that asks for a report reason and passes the typed text to an
 * OnReportListener. Each showDialog cancels any earlier dialog and builds a fresh one at 80% of
 * the screen width. Confirming with blank text sends an error message to the listener and keeps
 * the dialog open; non-blank text is reported and the dialog closes.
 */
package com.belnorex.haile19.dialog.room;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.dialog.password.TxDialog;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.StringUtil;

public class RoomReportDialog {

    private TxDialog dialog;
    private Context context;
    private String title;
    private Button btn_cancel, btn_sure;
    EditText content;
    private int size;
    private TextView text_title;

    /**
     * May be null, in which case both callbacks are skipped; the setter can swap it at any time,
     * even while the dialog is shown.
     */
    OnReportListener onReportListener = null;

    public RoomReportDialog(Context context, String title, OnReportListener onReportListener) {
        this.context = context;
        this.title = title;
        this.onReportListener = onReportListener;
        this.size = ScreenUtil.getScreenWidth(context);
    }

    public void showDialog() {
        // Cancels the earlier dialog, so repeated calls show a single dialog with an empty field
        // instead of stacking.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        LinearLayout parent = (LinearLayout) View.inflate(context, R.layout.dialog_room_report, null);
        initView(parent);
        initData();
        dialog = new TxDialog(context, R.style.DialogStyle);
        // 80% of the screen width, truncated by the cast; for example, 1080 px gives 864 px.
        dialog.setDialogSize((int)(size * 0.8), ScreenUtil.getScreenWidth(context));
        dialog.setMyContentView(parent);
        //事件部分
        btn_sure.setOnClickListener(buttonOKOnclick);
        btn_cancel.setOnClickListener(buttonNoOnclick);
        dialog.show();
    }

    private void initView(LinearLayout parent) {
        btn_cancel = (Button) parent.findViewById(R.id.btn_cancel);
        btn_sure = (Button) parent.findViewById(R.id.btn_sure);
        content = (EditText) parent.findViewById(R.id.content);
        text_title = (TextView) parent.findViewById(R.id.text_title);
        text_title.setText(title);
    }

    private void initData() {

    }

    private View.OnClickListener buttonOKOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The text is passed on exactly as typed, with surrounding whitespace kept.
            String temp = content.getText().toString();
            if(StringUtil.isBlank(temp)){
                if(onReportListener != null){
                    onReportListener.error("请输入举报原因");
                }
            }else{
                if(onReportListener != null){
                    onReportListener.report(temp);
                }
                dismiss();
            }
        }
    };

    private View.OnClickListener buttonNoOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    public OnReportListener getOnReportListener() {
        return onReportListener;
    }

    public void setOnReportListener(OnReportListener onReportListener) {
        this.onReportListener = onReportListener;
    }

    //回调的接口
    public interface OnReportListener {
        /**
         * Receives the prompt for a blank reason; the dialog stays open afterwards.
         */
        public void error(String string);
        /**
         * Receives the typed reason and is called just before the dialog closes.
         */
        public void report(String string);
    }

}
