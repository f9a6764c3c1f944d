/*
 * Fills the profile tab from the current user in AppGlobals and from a TabMeModel, and sends taps
 * on its rows to other screens. onStart redraws the user header and starts a TabMeDataTask.
 * applyModel takes a model and fills the four guard slots, the gold count, the notices, the VIP
 * icon and the fee options kept in feeValues and maxFee. The fee dialog from showPriceDialog draws
 * one button per fee value, tracks the choice in selectedIndex and pendingFee, and submits it
 * through PersonEditTask. Switch values read from PropertiesUtil decide which rows and price texts
 * stay visible.
 */
package com.belnorex.haile19.activity.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.AppListActivity;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.activity.FriendActivity;
import com.belnorex.haile19.activity.MissionActivity;
import com.belnorex.haile19.activity.PersonEditActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.PropActivity;
import com.belnorex.haile19.activity.RechargeActivity;
import com.belnorex.haile19.activity.SettingActivity;
import com.belnorex.haile19.activity.VipCenterActivity;
import com.belnorex.haile19.activity.WebViewActivity;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.model.GuardModel;
import com.belnorex.haile19.model.TabMeModel;
import com.belnorex.haile19.task.PersonEditTask;
import com.belnorex.haile19.task.TabMeDataTask;
import com.belnorex.haile19.util.AdvertUtil;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.NumericUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.util.glide.GlideRoundTransform;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class TabMeFragment extends BaseFragment {
    /**
     * Assigned in initData by casting getActivity(). Navigation calls that take it, such as
     * PersonEditActivity.start, rely on initData having run first.
     */
    public BaseActivity activity;
    @Bind(R.id.tv_gold_count)
    TextView goldTv;
    /**
     * initViews links the four characters after the first "!" in this text. Editing it must keep
     * that marker, with the link text right after it.
     */
    private String hintText = "系统检测到您还没有上传头像,无法在推荐列表得到展现!立即上传";

    @Bind(R.id.text_nick)
    TextView text_nick;
    @Bind(R.id.text_call_price)
    TextView tv_price_yellow;
    @Bind(R.id.tv_level)
    TextView levelTv;
    @Bind(R.id.layout_go_recorde)
    RelativeLayout layout_go_recorde;
    @Bind(R.id.layout_go_post_pic)
    RelativeLayout layout_go_post_pic;
    @Bind(R.id.tv_task_notice)
    TextView tv_task_notice;
    @Bind(R.id.tv_vip_notice)
    TextView tv_vip_notice;
    @Bind(R.id.tv_post_pic_des)
    TextView tv_post_pic_des;
    @Bind(R.id.rl_collectcharge)
    RelativeLayout rl_collectcharge;
    @Bind(R.id.text_collectcharge)
    TextView text_collectcharge;
    @Bind(R.id.layout_sex)
    LinearLayout layout_sex;
    @Bind(R.id.text_age)
    TextView text_age;
    @Bind(R.id.text_real)
    TextView text_real;
    @Bind(R.id.image_user_head)
    ImageView image_user_head;
    @Bind(R.id.img_vip_icon)
    ImageView img_me_vip_icon;
    @Bind(R.id.layout_guard_1)
    RelativeLayout layout_guard_1;
    @Bind(R.id.layout_guard_2)
    RelativeLayout layout_guard_2;
    @Bind(R.id.layout_guard_3)
    RelativeLayout layout_guard_3;
    @Bind(R.id.layout_guard_4)
    RelativeLayout layout_guard_4;


    /**
     * Filled in initData in slot order 1 to 4. applyModel addresses the slots by index 0 to 3, so
     * at most four guards can be shown.
     */
    List<GuardRankViewHolder> guardHolders = new ArrayList<>();
    boolean hasGuards = false;

    @Bind(R.id.layout_ad)
    View layout_ad;
    @Bind(R.id.rl_ad1)
    View rl_ad1;
    @Bind(R.id.rl_ad2)
    View rl_ad2;
    @Bind(R.id.iv_icon1)
    ImageView iv_icon1;
    @Bind(R.id.iv_icon2)
    ImageView iv_icon2;
    @Bind(R.id.tv_name1)
    TextView tv_name1;
    @Bind(R.id.tv_name2)
    TextView tv_name2;
    @Bind(R.id.tv_desc1)
    TextView tv_desc1;
    @Bind(R.id.tv_desc2)
    TextView tv_desc2;

    @Bind(R.id.rl_withdraw)
    RelativeLayout rl_layout_withdraw;
    @Bind(R.id.rl_recharge)
    RelativeLayout rl_layout_rechrge;
    /**
     * Each switch falls back to 1 when PropertiesUtil has no value. cashSwitch and chargeSwitch
     * hide their rows when not 1. chatFreeSwitch equal to 1 hides the price texts and the fee row.
     * realFaceSwitch equal to 1 lets the text_real prompt show.
     */
    private int cashSwitch = 1;
    private int chargeSwitch = 1;
    private int chatFreeSwitch = 1;
    private int realFaceSwitch = 1;

    /**
     * Passes the layout id to BaseFragment.
     */
    public TabMeFragment() {
        super(R.layout.fragment_tab_me);
    }

    @Override
    protected void initViews() {
        // Reads both switches before the visibility checks below, and stores chatFreeSwitch in a
        // field because refreshUserInfo reads it later.
        chatFreeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        realFaceSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.REAL_FACESWITCH, 1);
        if (chatFreeSwitch == 1) {
            tv_price_yellow.setVisibility(View.GONE);

        } else {
            // A fee of 0 falls back to 200. The fallback writes "200金币/分钟" into the fee row and
            // prefixes the yellow price with "通话". MessageFormat formats the number for the
            // locale, so a fee of 1500 can show as "1,500" in tv_price_yellow but "1500" in
            // text_collectcharge.
            if (AppGlobals.getCurrentUser().getFee() != 0) {
                text_collectcharge.setText(Html.fromHtml(AppGlobals.getCurrentUser().getFee() + "金币/分钟"));
                tv_price_yellow.setText(MessageFormat.format("{0}金币/分钟",
                        AppGlobals.getCurrentUser().getFee()));
            } else {
                int fee = 200;
                text_collectcharge.setText(Html.fromHtml(fee + "金币/分钟"));
                tv_price_yellow.setText(MessageFormat.format("通话{0}金币/分钟", fee));
            }
        }
        // The prompt is hidden for sex 1 and for users already marked real. Any other user sees it
        // only when realFaceSwitch is 1.
        if (AppGlobals.getCurrentUser().getSex() == 1 || AppGlobals.getCurrentUser().isReal()) {
            text_real.setVisibility(View.GONE);
        } else {
            if (realFaceSwitch != 1) {
                text_real.setVisibility(View.GONE);
            } else {
                text_real.setVisibility(View.VISIBLE);
            }

        }

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(hintText);
        // With the current text the "!" sits just before the four characters "立即上传", so the span
        // from okStart + 1 to okStart + 5 covers exactly those. If no "!" were present, indexOf
        // returns -1 and the span would cover the first four characters instead.
        int okStart = hintText.indexOf("!");

        // Without LinkMovementMethod the TextView passes no touches to the ClickableSpan, so
        // PersonEditSpan would never fire.
        tv_post_pic_des.setMovementMethod(LinkMovementMethod.getInstance());
        spanBuilder.setSpan(new PersonEditSpan(), okStart + 1, okStart + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_post_pic_des.setText(spanBuilder);
        // Ads are read once here, so ads that load after the views are created only appear when
        // the views are rebuilt.
        loadAds();
        // The withdraw and recharge rows are only ever hidden here, never shown, so they keep the
        // visibility the layout gives them when the switch is 1.
        cashSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CASH_SWITCH, 1);
        if (cashSwitch != 1) {
            rl_layout_withdraw.setVisibility(View.GONE);
        }
        chargeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHARGE_SWITCH, 1);
        if (chargeSwitch != 1) {
            rl_layout_rechrge.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        // Fails with a ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();

        // Each holder wraps one guard slot layout. The list order must match the slot order,
        // because applyModel fills guard i into holder i.
        guardHolders.add(new GuardRankViewHolder(activity, layout_guard_1));
        guardHolders.add(new GuardRankViewHolder(activity, layout_guard_2));
        guardHolders.add(new GuardRankViewHolder(activity, layout_guard_3));
        guardHolders.add(new GuardRankViewHolder(activity, layout_guard_4));
    }

    @Override
    protected void onFragmentVisible() {
    }

    @Override
    protected void onFragmentInvisible() {
    }

    /**
     * The id list matches the ids that the ViewBinder wires to this method, and all of them arrive
     * through the debounced listener.
     */
    @OnClick({R.id.layout_go_recorde, R.id.layout_go_post_pic, R.id.image_user_head, R.id.text_real,
            R.id.layout_prop, R.id.rl_editorpersonal, R.id.layout_vip_center, R.id.layout_setting,
            R.id.layout_feedback, R.id.layout_task_center, R.id.layout_ad, R.id.rl_collectcharge,
            R.id.rl_withdraw, R.id.layout_friend, R.id.rl_recharge})
    public void OnClick(View v) {
        // Any id without a case below is ignored.
        switch (v.getId()) {
            //道具
            case R.id.layout_prop:
                PropActivity.start(getContext());
                break;
            case R.id.layout_go_recorde:
                // The record prompt, the post-picture prompt, the edit row and the link in the
                // hint text all open the same edit screen.
                PersonEditActivity.start(activity);
                break;
            case R.id.layout_go_post_pic:
                PersonEditActivity.start(activity);
                break;
            case R.id.image_user_head:
                PersonInfoActivity.start(getContext(), AppGlobals.getCurrentUser().getUserId());
                break;
            case R.id.rl_editorpersonal:

                PersonEditActivity.start(activity);
                break;
            case R.id.rl_collectcharge:
                // Only users marked real get the fee dialog; others get a toast and nothing
                // changes.
                if (AppGlobals.getCurrentUser().isReal()) {//是否真人认证
                    showPriceDialog();
                } else {
                    activity.showToast("真人认证后，才能设定更高的聊天单价");
                }
                break;
            //提现
            case R.id.rl_withdraw:
                // The withdraw page is a web page whose query string carries the current user's id
                // and token.
                WebViewActivity.start(getContext(), "http://static.videochat.example/pages/index.html?userId=" + AppGlobals.getCurrentUser().getUserId() + "&token=" + AppGlobals.getCurrentUser().getToken(), "提现");
                break;
            //充值
            case R.id.rl_recharge:
                startActivity(new Intent(getActivity(), RechargeActivity.class));

                break;
            // 朋友
            case R.id.layout_friend:
                FriendActivity.start(getActivity(), AppGlobals.getCurrentUser().getUserId(), 5);
                break;
            case R.id.layout_vip_center:
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                break;
            case R.id.text_real:
                WebViewActivity.start(getContext(), "http://static.videochat.example/pages/makeMoney.html", "赚钱攻略");
                break;
            case R.id.layout_ad:
                startActivity(new Intent(getActivity(), AppListActivity.class));
                break;
            case R.id.layout_task_center:
                MissionActivity.start((Context) activity);
                break;
            //客服
            case R.id.layout_feedback:
                ChatActivity.startChat(activity, 100000L);
                break;
            case R.id.layout_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;


        }


    }

    /**
     * Does nothing when there is no current user. The fee row is visible only for users whose sex
     * is not 1 and only when chatFreeSwitch is not 1.
     */
    public void refreshUserInfo() {
        if (AppGlobals.getCurrentUser() != null) {
            if (AppGlobals.getCurrentUser().getSex() == 1) {
                rl_collectcharge.setVisibility(View.GONE);
            } else {
                if (chatFreeSwitch == 1) {
                    rl_collectcharge.setVisibility(View.GONE);
                } else {
                    rl_collectcharge.setVisibility(View.VISIBLE);
                }
            }
            // Loads the user's face into the round head view, with a default image chosen by the
            // user's sex.
            GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity),
                    AppGlobals.getCurrentUser().getFace(), image_user_head,
                    MCUtil.getDefaultHead(AppGlobals.getCurrentUser().getSex()));
            text_nick.setText(AppGlobals.getCurrentUser().getNick());
            layout_sex.setBackgroundResource(AppGlobals.getCurrentUser().getSex() == 1 ? R.drawable.icon_male : R.drawable.icon_female);
            // Shows an empty age when birth is null or 0 rather than an age computed from a
            // missing date.
            text_age.setText(NumericUtil.isNotNullOr0(AppGlobals.getCurrentUser().getBirth()) ? DateUtil.birth2Age(AppGlobals.getCurrentUser().getBirth()) + "" : "");
            levelTv.setText("LV" + AppGlobals.getCurrentUser().getGrade());

        }

    }

    /**
     * Writes a fee into both price texts, using the same formats initViews uses for a nonzero fee.
     */
    public void showFee(int fee) {
        text_collectcharge.setText(Html.fromHtml(fee + "金币/分钟"));
        tv_price_yellow.setText(MessageFormat.format("{0}金币/分钟", fee));
    }

    /**
     * Defender, fee and maxFee data are applied only when the model is non-null and, for lists,
     * non-empty. Earlier values stay in place when a list comes back empty.
     */
    public void applyModel(TabMeModel model) {
        if (model != null) {
            if (model.getDefenders() != null && model.getDefenders().size() > 0) {
                hasGuards = true;
                // The count is clamped to the four holders. With six defenders, only the first
                // four fill slots 1 to 4; with two, slots 3 and 4 keep whatever they showed
                // before.
                int count = model.getDefenders().size();
                //超过4人的情况只显示前4名
                if (count > 4) {
                    count = 4;
                }
                for (int i = 0; i < count; i++) {
                    guardHolders.get(i).setGuard((GuardModel) model.getDefenders().get(i));
                }
            }
            if (model.getFees() != null && model.getFees().size() > 0) {
                // feeValues is replaced as a whole, so the dialog always shows the latest list.
                // Each element is cast to Integer, so the list must hold Integer values.
                feeValues = new int[model.getFees().size()];
                for (int i = 0; i < feeValues.length; i++) {
                    feeValues[i] = (Integer) model.getFees().get(i);
                }

            }
            maxFee = model.getMaxFee();

        }
        if (model == null) {
            return;
        }
        AppGlobals.lastRefreshTime = model.getLeftGold();
        // The gold count from the model is shown with the "金币" suffix.
        goldTv.setText(model.getLeftGold() + "金币");
        // A model whose hasFace is 0 shows the post-picture prompt and hides the record prompt.
        // Otherwise the record prompt shows only when the user has no sound record; when one
        // exists, both prompts keep their earlier visibility.
        if (model.getHasFace() == 0) {
            layout_go_post_pic.setVisibility(View.VISIBLE);
            layout_go_recorde.setVisibility(View.GONE);
        } else {
            //音频录制的情况配置
            if (StringUtil.isBlank(AppGlobals.getCurrentUser().getSoundRecord())) {
                layout_go_post_pic.setVisibility(View.GONE);
                layout_go_recorde.setVisibility(View.VISIBLE);
            }
        }
        // A task notice equal to "0" hides the line; any other text is shown as it is.
        if (model.getTaskNotice().equals("0")) {
            tv_task_notice.setVisibility(View.GONE);
        } else {
            tv_task_notice.setVisibility(View.VISIBLE);
            tv_task_notice.setText(model.getTaskNotice());
        }

        // An empty VIP info string hides the line.
        if (model.getVipInfo().equals("")) {
            tv_vip_notice.setVisibility(View.GONE);
        } else {
            tv_vip_notice.setVisibility(View.VISIBLE);
            tv_vip_notice.setText(model.getVipInfo());
        }
        Log.d("TAG", "11111111111111111111");
        Log.d("TAG", "111111111111111111111" + (model.getUserInfo().getVipModel() != null
                ? model.getUserInfo().getVipModel().getIcon() : null));
        // The VIP icon shows only when the user info has a VIP model whose vip value is 1.
        if (model.getUserInfo().getVipModel() != null) {
            if (model.getUserInfo().getVipModel().getVip() == 1) {
                img_me_vip_icon.setVisibility(View.VISIBLE);
            } else {
                img_me_vip_icon.setVisibility(View.GONE);
            }
        } else {
            img_me_vip_icon.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the edit, recharge or other screens redraws the
        // header and asks for fresh tab data.
        refreshUserInfo();
        new TabMeDataTask(this).request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The index into feeValues of the highlighted button. buildFeeButtons resets it to 0, and
     * selectFee sets it again.
     */
    int selectedIndex = 0;
    AlertDialog priceDialog;

    /**
     * These views belong to the current fee dialog; showPriceDialog looks them up again each time
     * it runs.
     */
    View blueLine;
    LinearLayout seekGroup;
    /**
     * Stays 0 until the dialog's first layout pass, so the blue line cannot be placed before then.
     */
    int seekWidth;
    int[] feeValues;
    int maxFee;
    /**
     * The fee sent when the commit button is tapped. selectFee and the fee buttons keep it equal
     * to the highlighted value.
     */
    int pendingFee = 0;
    SparseArray<ImageView> checkImages;
    SparseArray<TextView> checkTexts;

    /**
     * Returns without showing anything until a model has supplied fee values. Each call creates a
     * new dialog and replaces priceDialog.
     */
    private void showPriceDialog() {
        if (feeValues == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
                getActivity(), R.style.mycustom_dialog));
        priceDialog = builder.create();
        // The dialog is shown before its window is changed and before its content view is set, so
        // the custom layout replaces the builder's empty content.
        priceDialog.show();
        priceDialog.setCancelable(true);
        Window dialogWindow = priceDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_set_price);
        blueLine = dialogWindow.findViewById(R.id.blue_line);
        TextView tv = (TextView) dialogWindow.findViewById(R.id.tv_guize_web);
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(getContext(), "http://static.videochat.example/pages/makeMoney.html", "赚钱攻略");
            }
        });
        seekGroup = (LinearLayout) dialogWindow.findViewById(R.id.seek_group);
        // Draws one button per fee before the group has a width; the selection waits for the
        // layout callback.
        buildFeeButtons(feeValues.length);
        // 布局完成后才能拿到宽度，用来定位蓝色指示线
        seekGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reads the width once and removes the listener, so later layout passes do not
                // reset the choice. The first selection is the user's fee, but at least 200: a fee
                // of 150 selects 200, and a fee of 300 selects 300 if it is in the list.
                seekWidth = seekGroup.getWidth();
                seekGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                selectFee(AppGlobals.getCurrentUser().getFee() < 200 ? 200 : AppGlobals.getCurrentUser().getFee());
            }
        });
        TextView tv_commit_price = (TextView) dialogWindow.findViewById(R.id.tv_commit_price);
        tv_commit_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设定单价
                new PersonEditTask(TabMeFragment.this).submitEdit("fee", "" + pendingFee);
                // Sends pendingFee as a string under the key "fee", then closes the dialog without
                // waiting for the request.
                dismissPriceDialog();
            }
        });
    }

    public void setPendingFee(int fee) {
        this.pendingFee = fee;
    }

    /**
     * Cancels the dialog that showPriceDialog created last.
     */
    public void dismissPriceDialog() {
        priceDialog.cancel();
    }

    /**
     * Resets selectedIndex to 0, clears the two index maps, recreates every button with no
     * highlight and hides the blue line. selectFee calls it first, which removes the previous
     * highlight.
     */
    private void buildFeeButtons(int count) {
        selectedIndex = 0;
        if (checkImages == null) {
            checkImages = new SparseArray<>();
        }
        if (checkTexts == null) {
            checkTexts = new SparseArray<>();
        }
        checkImages.clear();
        checkTexts.clear();
        seekGroup.removeAllViews();
        for (int i = 0; i < count; i++) {
            seekGroup.addView(createFeeButton(i), i);
        }
        blueLine.setVisibility(View.GONE);
    }

    private View createFeeButton(int index) {
        // Inflated with attachToRoot false, so the caller adds it at the matching position and
        // button i sits at index i.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.check_button_item, seekGroup, false);
        ImageView image = (ImageView) v.findViewById(R.id.image);
        TextView text = (TextView) v.findViewById(R.id.text);
        text.setText(feeValues[index] + "金");
        checkImages.put(index, image);
        checkTexts.put(index, text);
        // Each button remembers its own index, so a tap maps straight back to feeValues.
        v.setOnClickListener(new MyOnClick(index));
        return v;
    }


    /**
     * Maps a tap on fee button index to that fee and redraws the selection.
     */
    class MyOnClick implements View.OnClickListener {
        private int index;

        MyOnClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Sets pendingFee, and selectFee sets it again to the highlighted value. The two
            // values only differ when feeValues holds duplicates, in which case the last matching
            // index wins.
            setPendingFee(feeValues[index]);
            selectFee(feeValues[index]);
        }

    }

    /**
     * Searches feeValues for the fee. The last match wins, and if nothing matches selectedIndex
     * stays at the 0 set by buildFeeButtons, so the first option is highlighted and sent.
     */
    public void selectFee(int fee) {
        buildFeeButtons(feeValues.length);
        for (int i = 0; i < feeValues.length; i++) {
            if (fee == feeValues[i]) {
                selectedIndex = i;
            }
        }
        // the highlighted option is the price sent, also when it is the preselected one
        pendingFee = feeValues[selectedIndex];
        // The maps were refilled by buildFeeButtons, so both lookups find a view for any index
        // inside feeValues.
        checkImages.get(selectedIndex).setImageResource(R.drawable.rb_a_check);
        checkTexts.get(selectedIndex)
                .setTextColor(getResources().getColor(R.color.blue_call));
        // Going from GONE to VISIBLE asks for a new layout pass. That pass runs later, so it picks
        // up the width set on the next line.
        blueLine.setVisibility(View.GONE);
        blueLine.setVisibility(View.VISIBLE);
        // The width reaches the middle of the selected button, assuming equal button widths. With
        // 4 fees, a seekWidth of 800 and index 1, the width is 3 * 800 / 8 = 300.
        blueLine.getLayoutParams().width = (2 * selectedIndex + 1) * seekWidth / (feeValues.length * 2);

    }

    //广告加载数据
    private void loadAds() {
        // Reads both ad lists from AdvertUtil.
        List<AdvertsModel> unionAds = AdvertUtil.getInstance().getListAD();
        List<AdvertsModel> bannerAds = AdvertUtil.getInstance().getBannerAD();
        // When both lists are null or empty, nothing changes and layout_ad keeps its layout
        // visibility.
        if ((unionAds == null || unionAds.size() == 0) && (bannerAds == null || bannerAds.size() <= 0)) {

        } else {
            layout_ad.setVisibility(View.VISIBLE);
            // Only the list ads fill the two slots. Banner ads only decide that layout_ad is
            // shown, so banner ads alone show the layout with no slot made visible.
            if (unionAds != null && unionAds.size() != 0) {
                rl_ad1.setVisibility(View.VISIBLE);
                List<AdvertsModel> list = new ArrayList<>();
                list.add(unionAds.get(0));
                GlideImageUtil.setPhotoFast(getActivity(), GlideRoundTransform.getInstance(getActivity()),
                        unionAds.get(0).getIconUrl(), iv_icon1, R.drawable.ic_gf_default_photo);
                tv_name1.setText(unionAds.get(0).getAppName());
                // The download count is coloured through an HTML font tag, which is why the text
                // goes through Html.fromHtml.
                tv_desc1.setText(Html.fromHtml("<font color='#01B8FC'>" + unionAds.get(0).getDownloads() + "</font> 人在玩"));
                if (unionAds.size() > 1) {
                    rl_ad2.setVisibility(View.VISIBLE);
                    list.add(unionAds.get(1));
                    GlideImageUtil.setPhotoFast(getActivity(), GlideRoundTransform.getInstance(getActivity()),
                            unionAds.get(1).getIconUrl(), iv_icon2, R.drawable.ic_gf_default_photo);
                    tv_name2.setText(unionAds.get(1).getAppName());
                    tv_desc2.setText(Html.fromHtml("<font color='#01B8FC'>" + unionAds.get(1).getDownloads() + "</font> 人在玩"));
                }
                // Reports only the one or two ads actually placed in the slots.
                AdvertUtil.getInstance().sendAdExport(getActivity(), list);
            }
        }
    }

    //点击跳转到编辑资料页面
    private class PersonEditSpan extends ClickableSpan {

        /**
         * Tapping the linked part of the hint opens the edit screen, as the edit row does.
         */
        @Override
        public void onClick(View arg0) {
            PersonEditActivity.start(activity);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the linked text in bold, underlined blue instead of the default link style.
            ds.setColor(Color.rgb(0, 65, 254));
            ds.setFakeBoldText(true);
            ds.setUnderlineText(true);
        }

    }
}
