/*
 * Builds a seven-day sign-in dialog over the main activity from a sign-in model. The model's count
 * decides which day marks show as past, current or pending, the reward line shows its gold, and
 * its sign message may carry a tappable link to a help page. Callers construct it, call builder to
 * inflate and bind the layout and create the dialog, then chain the setters and call show. The
 * claim button sends the model's task id to a task-completion request.
 */
package com.belnorex.haile19.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.WebViewActivity;
import com.belnorex.haile19.model.SignInModel;
import com.belnorex.haile19.task.TaskCompleteTask;

public class NewSignInDialog {

    private Dialog dialog;
    private Display display;
    @Bind(R.id.ll_signin_bg)
    LinearLayout signinLl;
    @Bind(R.id.tv_reward)
    TextView mTvReward;
    @Bind(R.id.iv_day_1)
    ImageView mIvDay1;
    @Bind(R.id.iv_day_2)
    ImageView mIvDay2;
    @Bind(R.id.iv_day_3)
    ImageView mIvDay3;
    @Bind(R.id.iv_day_4)
    ImageView mIvDay4;
    @Bind(R.id.iv_day_5)
    ImageView mIvDay5;
    @Bind(R.id.iv_day_6)
    ImageView mIvDay6;
    @Bind(R.id.iv_day_7)
    ImageView mIvDay7;
    @Bind(R.id.layout_bg)
    RelativeLayout mLayoutBg;
    @Bind(R.id.tv_vip_desc)
    TextView vipDesc;

    /**
     * Taken from the model's count in the constructor; it drives which day marks are drawn as
     * past, current or pending.
     */
    private int currentDay;

    private SignInModel model;

    private MainActivity activity;


    public NewSignInDialog(MainActivity activity, SignInModel model) {
        this.model = model;
        currentDay = model.getCount();
        Log.d("current", currentDay + "");
        this.activity = activity;
        WindowManager windowManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before setType, setCancelable, setOnCancelListener or show, since those use the
     * dialog created here.
     */
    public NewSignInDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_new_sign_in, null);

        // Binding comes before initView because initView writes to the bound fields.
        ButterKnife.bind(this, view);

        initView();

        // 定义Dialog布局和参数
        dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setContentView(view);

        // The card is 85% of the display width, for example 918 pixels on a display 1080 wide, and
        // its height wraps the content.
        mLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        return this;
    }



    private void initView() {
        // With a count above 7, no day mark is changed and each one keeps the background its
        // layout gives it.
        if(currentDay<=7) {
            setDays();
        }
        mTvReward.setText(String.format("金币+%d", model.getGold()));

        // A signGoldAdded value of 1 shows the message as plain text. Otherwise a non-null message
        // becomes a link up to its first comma, for example "abc,def" gets a link on "abc".
        if (model.getSignGoldAdded() == 1) {
            vipDesc.setVisibility(View.VISIBLE);
            vipDesc.setText(model.getSignMessage());
        } else if (model.getSignMessage() != null) {
            vipDesc.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(model.getSignMessage());
            // If the message has no comma, indexOf returns -1 and the message is shown without a
            // link.
            int end = model.getSignMessage().indexOf(",");
            vipDesc.setMovementMethod(LinkMovementMethod.getInstance());
            if (end >= 0) {
                builder.setSpan(new TextClick(), 0, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            vipDesc.setText(builder);
        } else {
            vipDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the linked part opens the help page for the current user's sex and then cancels the
     * dialog, which reaches any listener set through setOnCancelListener.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View v) {
            WebViewActivity.start(activity,
                    "http://static.app.example/h5_mc/doc.html?sex=" + AppGlobals.getCurrentUser().getSex(), "如何提升等级");
            dialog.cancel();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(activity.getResources().getColor(R.color.color_sign_tip));
            ds.setUnderlineText(true);
            // The second call overrides the first, so the link is drawn in the tip colour with no
            // underline.
            ds.setUnderlineText(false);
        }
    }

    private void setDays() {
        setDayPoint(mIvDay1, 1);
        setDayPoint(mIvDay2, 2);
        setDayPoint(mIvDay3, 3);
        setDayPoint(mIvDay4, 4);
        setDayPoint(mIvDay5, 5);
        setDayPoint(mIvDay6, 6);
        setDayPoint(mIvDay7, 7);
    }

    /**
     * Example with currentDay 4: days 1 to 3 show past, day 4 current, and days 5 to 7 gray. Day 7
     * is either current or gray and never shows as past.
     */
    private void setDayPoint(ImageView iv, int position) {
        if (position == 7 && (currentDay != 7)) {
            iv.setBackgroundResource(R.drawable.bg_sign_gray);
        }else if(position==7&&currentDay==7){
            iv.setBackgroundResource(R.drawable.icon_sign_current);
        }
        else {
            if (currentDay < position) {
                iv.setBackgroundResource(R.drawable.bg_sign_gray);
            } else if (currentDay == position) {
                iv.setBackgroundResource(R.drawable.icon_sign_current);
            } else {
                iv.setBackgroundResource(R.drawable.icon_sign_past);
            }
        }
    }


    public NewSignInDialog setType(int type) {
        dialog.getWindow().setType(type);
        return this;
    }

    public NewSignInDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * A null listener is ignored, leaving any listener set earlier in place.
     */
    public NewSignInDialog setOnCancelListener(
            final DialogInterface.OnCancelListener onCancelListener) {
        if (onCancelListener != null) {
            dialog.setOnCancelListener(onCancelListener);
        }
        return this;
    }

    /**
     * Safe to call before builder, and reports false then.
     */
    public boolean isShowing() {
        return dialog == null ? false : dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        dialog.show();
    }

    @OnClick(R.id.btn_get)
    public void onClick() {
        // The dialog stays open after this request; closing it is left to the caller or the user.
        TaskCompleteTask taskCompleteTask = new TaskCompleteTask(activity);
        taskCompleteTask.completeTask(model.getTaskId());
    }

}
