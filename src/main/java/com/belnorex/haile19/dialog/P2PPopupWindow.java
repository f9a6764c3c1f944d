/*
 * Shows a small drop-down menu beneath a chosen view during a one-to-one voice chat, offering
 * recharge, report and end-call actions. The constructor picks one of two layouts by the VIP flag
 * and wires the buttons to this listener. It also hides or shows the recharge and price rows
 * according to a stored switch. showVoiceChatPopup can fill in the price and remaining balance
 * from a heartbeat model, then places the popup centred under the anchor. Each button click runs
 * its action and then closes the popup.
 */
package com.belnorex.haile19.dialog;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.RechargeActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.activity.p2p.P2PActivity;
import com.belnorex.haile19.audio.AvControl;
import com.belnorex.haile19.dialog.city.CitycodeUtil;
import com.belnorex.haile19.dialog.room.RoomReportDialog;
import com.belnorex.haile19.model.p2p.HeartBeatModel;
import com.belnorex.haile19.task.ReportTask;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.ScreenUtil;

import java.text.MessageFormat;

public class P2PPopupWindow implements View.OnClickListener {

    private PopupWindow popup = null;
    private View view = null;
    private int popupWidth = 0, popupHeight = 0;
    private TextView text_price, text_balance, btn_recharge;
    private View text_recharge;
    private LinearLayout rl_customer_price;
    /**
     * Read from stored preferences with a default of 1. A value of 1 hides the recharge entry and,
     * in the VIP layout, the price row too.
     */
    private int priceSwitch = 1;
    P2PActivity activity;

    public P2PPopupWindow(final P2PActivity activity, boolean isVip) {
        this.activity = activity;
        priceSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);

        if (isVip) {
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.dialog_voice_chat_consumer,
                        null);
                view.findViewById(R.id.btn_recharge).setOnClickListener(this);
                view.findViewById(R.id.btn_report).setOnClickListener(this);
                view.findViewById(R.id.btn_end_conversation).setOnClickListener(this);
                text_price = (TextView) view.findViewById(R.id.text_price);
                text_balance = (TextView) view.findViewById(R.id.text_balance);
                rl_customer_price = (LinearLayout) view.findViewById(R.id.rl_customer_price);
                btn_recharge = (TextView) view.findViewById(R.id.btn_recharge);
                text_recharge = view.findViewById(R.id.text_recharge);
                if (priceSwitch == 1) {
                    rl_customer_price.setVisibility(View.GONE);
                    btn_recharge.setVisibility(View.GONE);
                    text_recharge.setVisibility(View.GONE);
                } else {
                    rl_customer_price.setVisibility(View.VISIBLE);
                    btn_recharge.setVisibility(View.VISIBLE);
                    text_recharge.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (view == null) {
                // The non-VIP layout sets up no price or balance views, so text_price and
                // text_balance stay null and showVoiceChatPopup skips filling them.
                view = LayoutInflater.from(activity).inflate(R.layout.dialog_voice_chat_serve, null);
                view.findViewById(R.id.btn_report).setOnClickListener(this);
                view.findViewById(R.id.btn_end_conversation).setOnClickListener(this);
                view.findViewById(R.id.btn_recharge).setOnClickListener(this);
                btn_recharge = (TextView) view.findViewById(R.id.btn_recharge);
                text_recharge = view.findViewById(R.id.text_recharge);
                if (priceSwitch == 1) {
                    btn_recharge.setVisibility(View.GONE);
                    text_recharge.setVisibility(View.GONE);
                } else {
                    btn_recharge.setVisibility(View.VISIBLE);
                    text_recharge.setVisibility(View.VISIBLE);
                }

                if (CitycodeUtil.model != null) {
                }
            }
        }
        if (popup == null) {
            // The popup is 189 dp wide, wraps its height and is focusable, so it takes input while
            // it is shown.
            popup = new PopupWindow(view, ScreenUtil.dip2px(activity, 189), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable is set so that touches outside the popup can dismiss it
            // together with setOutsideTouchable.
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setOutsideTouchable(true);
            popup.setTouchable(true);
            popup.setAnimationStyle(R.style.popup_up_to_down);
        }
    }

    public void showVoiceChatPopup(View root, HeartBeatModel balanceModel) {
        int[] location = new int[2];
        // Price and balance are filled in only when a heartbeat model is given and the VIP layout
        // supplied the text views.
        if (balanceModel != null && text_price != null && text_balance != null) {
            text_price.setText(MessageFormat.format("{0}金币/分钟", balanceModel.getPrice()));
            text_balance.setText(MessageFormat.format("剩余{0}金币", balanceModel.getLeftGold()));
        }

        // Measuring with both specs at 0, which is UNSPECIFIED, gives the content's natural size
        // for positioning.
        view.measure(0, 0);
        popupWidth = view.getMeasuredWidth();//获取测量后的宽度
        popupHeight = view.getMeasuredHeight();//获取测量后的高度
        root.getLocationOnScreen(location);
        if (!popup.isShowing()) {
            // Centred under the anchor. Example: an anchor at x 100, 200 wide, with a popup 300
            // wide gives x = 100 + 100 - 150 = 50, and y is the anchor's bottom edge. A popup
            // already showing is not moved.
            popup.showAtLocation(root, Gravity.NO_GRAVITY, (location[0] + root.getWidth() / 2) - popupWidth / 2, location[1] + root.getHeight());
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                view.getContext().startActivity(new Intent(view.getContext(), RechargeActivity.class));
                break;
            case R.id.btn_report:
                new RoomReportDialog(view.getContext(), "举报", new RoomReportDialog.OnReportListener() {
                    @Override
                    public void report(String description) {

                        if (AppGlobals.currentP2P != null && AppGlobals.currentP2P.getToUser() != null && AppGlobals.currentP2P.getFromUser() != null) {
                            // The report targets the other party: if the current user is the
                            // call's sender the receiver is reported, otherwise the sender is.
                            new ReportTask(activity).requestReport(description,
                                    AppGlobals.getCurrentUser().getUserId() == AppGlobals.currentP2P.getFromUser().getUserId() ? AppGlobals.currentP2P.getToUser().getUserId() : AppGlobals.currentP2P.getFromUser().getUserId()
                            );
                        }
                    }

                    @Override
                    public void error(String error) {
                        Toast.makeText(view.getContext(), error, Toast.LENGTH_SHORT).show();
                    }
                }).showDialog();
                break;
            case R.id.btn_end_conversation:
                activity.showExitDialog(view.getContext());
                break;
        }
        // Runs after every click, including report, so the popup closes while the report dialog
        // stays open.
        popup.dismiss();
    }

    /**
     * Flips the speaker flag shared with the room voice chat fragment and applies the new value to
     * audio output, so repeated calls alternate between on and off.
     */
    public void setEnableSpeaker() {
        RoomVoiceChatFragment.soundEnabled = !RoomVoiceChatFragment.soundEnabled;
        AvControl.getInstance().setSpeakerOutput(RoomVoiceChatFragment.soundEnabled);
    }
}
