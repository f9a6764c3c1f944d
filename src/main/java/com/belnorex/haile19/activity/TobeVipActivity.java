/*
 * Shows the current user's VIP state above a list of VIP price plans, and starts payment for the
 * selected plan. onCreate binds the views, builds the list with its header and calls loadData,
 * whose callback later leads to refreshPriceList and bindUserInfo. The pay-way dialog shows which
 * option payWay holds, and the recharge button pays for the adapter's selected plan with payWay. A
 * receiver registered in onResume calls reload when a recharge-success broadcast arrives.
 */
package com.belnorex.haile19.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.VipPriceAdapter;
import com.belnorex.haile19.enums.PayWay;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.vip.VipListModel;
import com.belnorex.haile19.model.vip.VipPriceModel;
import com.belnorex.haile19.task.PayTask;
import com.belnorex.haile19.task.UserInfoTask2;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.view.listplay.XCRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TobeVipActivity extends BaseActivity {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.text_payway)
    TextView text_payway;
    @Bind(R.id.recy_vip_price)
    XCRecyclerView mRecyclerView;

    /**
     * The first five of these live in the list header, not the activity layout, so findHeadViews
     * looks them up on headView.
     */
    private ImageView headImage;
    private TextView nickText;
    private TextView lastMonthText;
    private TextView endDateText;
    private ImageView vipIcon;
    /**
     * Reassigned each time the pay-way dialog is built, so they always point at the latest
     * dialog's checkboxes.
     */
    private CheckBox alipayCheck;
    private CheckBox wechatCheck;

    Dialog payWayDialog;

    View headView;
    VipListModel vipList;
    public VipPriceAdapter priceAdapter;
    UserModel user;

    /**
     * Defaults to ALI_PAY. It decides which checkbox the dialog shows as checked, and its tag is
     * saved to preferences at each payment.
     */
    PayWay payWay = PayWay.ALI_PAY;
    /**
     * The same list object is given to the adapter in initViews and again by refreshPriceList.
     */
    List<VipPriceModel> vipPrices = new ArrayList<>();

    View.OnClickListener payWayClickListener = new PayWayClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tobe_vip);
        ButterKnife.bind(this);
        initViews();
        loadData();
    }

    private void loadData() {
        showLoading(this);
        // Reloads the price list and the current user's VIP state each time; the callback fills
        // vipList, vipPrices and user, then refreshes the list.
        new UserInfoTask2(new TobeVipListCallback(this)).request(AppGlobals.getCurrentUser().getUserId());
    }

    final void refreshPriceList() {
        // Selecting position 0 makes the first plan the default for the recharge button.
        // bindUserInfo dereferences user, so this only runs once user has been set.
        priceAdapter.setItems(vipPrices);
        priceAdapter.setSelectedPosition(0);
        bindUserInfo();
    }

    private void initViews() {
        title_name.setText("成为会员");

        priceAdapter = new VipPriceAdapter(vipPrices, getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Inflated against the RecyclerView without attaching it (false), so it gets list layout
        // params; addHeaderView adds it below.
        headView = LayoutInflater.from(this).inflate(R.layout.head_tobe_vip, mRecyclerView, false);
        findHeadViews();

        mRecyclerView.setAdapter(priceAdapter);
        mRecyclerView.addHeaderView(headView);
        // 设置点击监听事件
        priceAdapter.setListener(new VipPriceItemClickListener(this));
    }

    private void findHeadViews() {
        headImage = (ImageView) headView.findViewById(R.id.img_head_tobevip);
        nickText = (TextView) headView.findViewById(R.id.tv_nick_tobevip);
        lastMonthText = (TextView) headView.findViewById(R.id.vip_last_mouth);
        endDateText = (TextView) headView.findViewById(R.id.vip_end_date);
        vipIcon = (ImageView) headView.findViewById(R.id.my_vip_icon);
    }

    private void bindUserInfo() {
        GlideImageUtil.setPhotoFast(this, GlideCircleTransform.getInstance(this), user.getFace(), headImage, R.drawable.default_male);
        nickText.setText(user.getNick());

        // A getVip() value of 1 shows the icon, the month count and the end date formatted by
        // formatyyyyMMdd. Any other value shows the not-opened text and hides the date row.
        if (user.getVipModel().getVip() == 1) {
            Glide.with(this).load(user.getVipModel().getIcon()).into(vipIcon);

            lastMonthText.setText(user.getVipModel().getMonths() + "个月");
            endDateText.setVisibility(View.VISIBLE);
            endDateText.setText("到期日期:" + DateUtil.formatyyyyMMdd(user.getVipModel().getExpireDate()));
        } else {
            lastMonthText.setText("未开通");
            endDateText.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.btn_recharge, R.id.layout_payway})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.layout_payway:
                showPayWayDialog();
                break;
            case R.id.back:
                finish();
                break;
//                支付
            case R.id.btn_recharge:

                LogUtil.d("===================去支付");

                // Nothing happens when the adapter has no selected plan. The pay-way tag is saved
                // before the payment request starts.
                VipPriceModel vipPrice = priceAdapter.getSelectedItem();
                if (vipPrice != null) {
                    PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.PAY_WAY, payWay.getTag());
                    new PayTask(this).pay(payWay, vipPrice.getId(), 12);
                }
                break;
        }
    }

    private void showPayWayDialog() {
        View view = LayoutInflater.from(TobeVipActivity.this).inflate(R.layout.dialog_pay_way, null);
        RelativeLayout alipayLayout = (RelativeLayout) view.findViewById(R.id.layout_alipay);
        alipayLayout.setOnClickListener(payWayClickListener);
        RelativeLayout wechatLayout = (RelativeLayout) view.findViewById(R.id.layout_wechat);
        wechatLayout.setOnClickListener(payWayClickListener);

        alipayCheck = (CheckBox) view.findViewById(R.id.check_alipay);
        wechatCheck = (CheckBox) view.findViewById(R.id.check_wechat);

        selectPayWay(payWay);
        // A new Dialog is built on every tap. selectPayWay runs before show, so the checkboxes
        // already match payWay when it appears.
        payWayDialog = new Dialog(this, R.style.DialogStyle);
        payWayDialog.setContentView(view);
        payWayDialog.show();

        WindowManager.LayoutParams layoutParams = payWayDialog.getWindow()
                .getAttributes();
        // The cast truncates: for example, a screenWidth of 1080 px gives a dialog 972 px wide.
        layoutParams.width = (int) (screenWidth * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        payWayDialog.getWindow().setAttributes(layoutParams);
    }

    void selectPayWay(PayWay payWay) {
        // Any pay way other than WX_PAY, including ones not listed, checks the first box.
        switch (payWay) {
            case ALI_PAY:
                checkPayWay(0);
                break;
            case WX_PAY:
                checkPayWay(1);
                break;
            default:
                checkPayWay(0);
                break;
        }
    }

    public void checkPayWay(int index) {
        // Index 0 or 1 leaves exactly one box checked; any other index clears both.
        alipayCheck.setChecked(index == 0);
        wechatCheck.setChecked(index == 1);
    }

    /**
     * 充值成功通知
     */
    private BroadcastReceiver rechargeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    /**
     * Called from onResume and undone only in onDestroy, so broadcasts are also received while the
     * screen is paused.
     */
    public void registerRechargeReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.langu.aiai.RECHARGE_SUCCESS");
        registerReceiver(rechargeReceiver, filter);
    }

    final void reload() {
        // Shows the loading indicator again and repeats the user and price request, so the header
        // and list refresh after a recharge.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerRechargeReceiver();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onResume having run.
        unregisterReceiver(rechargeReceiver);
        super.onDestroy();
    }
}
