/*
 * Lets the user pick a recharge package and a payment way, then places an order. onCreate binds
 * the views, reads rechargeType, adds a balance header above the package list, and starts a
 * GoldRequest and a RechargeListTask built with this activity; showRecharges and updateHeader fill
 * the list and the header. The selection is held in checkedMap, keyed by package index and handed
 * to the adapter, and in selectedRecharge. Pressing recharge saves payWay and passes it, the
 * package id and rechargeType to PayTask. A broadcast receiver is registered in onResume and
 * unregistered in onDestroy.
 */
package com.belnorex.haile19.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.RechargeGridAdapter;
import com.belnorex.haile19.enums.PayWay;
import com.belnorex.haile19.model.RechargeModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.task.GoldRequest;
import com.belnorex.haile19.task.PayTask;
import com.belnorex.haile19.task.RechargeListTask;
import com.belnorex.haile19.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值界面
 */
public class RechargeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.list_recharge)
    ListView list_recharge;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.text_payway)
    TextView text_payway;
    //充值列表适配器
    RechargeGridAdapter rechargeAdapter;
    //选中的充值项
    RechargeModel selectedRecharge;
    //选中的支付方式
    PayWay payWay = PayWay.ALI_PAY;
    //充值金币数
    TextView amountText;
    /**
     * The page type sent with an order: start's argument, carried by the Intent; 0 when the
     * screen is opened with a plain Intent, as PropActivity does.
     */
    int rechargeType;
    //选择框
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    //充值对象列表
    private List<RechargeModel> rechargeList = new ArrayList<>();
    UserModel user = null;
    //付款弹窗
    Dialog payWayDialog;
    //支付宝充值选项
    private CheckBox alipayCheck;
    //微信充值选项
    private CheckBox wechatCheck;
    private TextView vipDescText;
    /**
     * One listener built with this activity is shared by both rows of the pay-way dialog.
     */
    View.OnClickListener payWayClickListener = new PayWaySelectClickListener(this);

    @OnClick({R.id.back, R.id.btn_recharge, R.id.layout_payway})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_recharge:
                // No order is placed until a package is selected. showRecharges selects the first
                // package when a non-empty list arrives.
                if (selectedRecharge != null) {
                    //保存充值方式
                    PropertiesUtil.getInstance()
                            .setInt(PropertiesUtil.SpKey.PAY_WAY, payWay.getTag());
                    // The pay way is saved before the order starts, so it is stored whatever the
                    // payment outcome.
                    new PayTask(this).pay(payWay, selectedRecharge.getId(), rechargeType);
                }
                break;
            case R.id.layout_payway:
                showPayWayDialog();
                break;
        }
    }

    /**
     * Built once per activity with this activity as its argument. This same instance is registered
     * in onResume and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new WealthRechargeReceiver(this);

    public static void start(Context context, int rechargeType) {
        context.startActivity(new Intent(context, RechargeActivity.class).putExtra("rechargeType", rechargeType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        rechargeType = getIntent().getIntExtra("rechargeType", 0);
        initViews();
        loadUserInfo();
        // Started after initViews so the header views and adapter exist before showRecharges or
        // updateHeader can run.
        new RechargeListTask(this).requestRecharge();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册广播
        registerRefreshReceiver();
    }

    /**
     * 初始化
     */
    private void initViews() {
        title_name.setText("充值");
        rechargeAdapter = new RechargeGridAdapter(this, checkedMap);
        // The header is added before setAdapter and takes list position 0, which is why
        // onItemClick subtracts one.
        addListHeader();
        list_recharge.setAdapter(rechargeAdapter);
        list_recharge.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header and is ignored. The package index is the position minus one;
        // for example, tapping position 3 selects rechargeList index 2.
        if (position != 0) {
            // Loops over the keys 0 to size-1 set by showRecharges and marks only the tapped one
            // true.
            for (int i = 0; i < checkedMap.size(); i++) {
                if (i == (position - 1)) {
                    checkedMap.put(i, true);
                } else {
                    checkedMap.put(i, false);
                }
            }
            selectedRecharge = rechargeList.get(position - 1);
            // Makes the adapter redraw its checkboxes from the updated map.
            rechargeAdapter.notifyDataSetChanged();
        }

    }


    public void showRecharges(List<RechargeModel> rechargeList) {
        // A null or empty list leaves the previous list, map and selection untouched.
        if (rechargeList != null && rechargeList.size() > 0) {
            // The list is kept so onItemClick can map list positions to models.
            this.rechargeList = rechargeList;
            for (int i = 0; i < rechargeList.size(); i++) {
                // The first package starts selected, so recharge works without a tap. For example,
                // three packages give the map {0:true, 1:false, 2:false}.
                if (i == 0) {
                    checkedMap.put(i, true);
                } else {
                    checkedMap.put(i, false);
                }
            }
            rechargeAdapter.setCheckedMap(checkedMap);
            rechargeAdapter.setData(rechargeList);
            selectedRecharge = rechargeList.get(0);
        }
    }

    /**
     * listview 添加头部
     */
    private void addListHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.include_recharge_head, null);
        amountText = (TextView) view.findViewById(R.id.text_amount);
        // The balance is formatted from AppGlobals.lastRefreshTime when the header is created;
        // updateHeader rewrites it later.
        amountText.setText(getString(R.string.coin, AppGlobals.lastRefreshTime));
        vipDescText = (TextView) view.findViewById(R.id.tv_vip_desc_recharge);
        list_recharge.addHeaderView(view);
    }

    public void updateHeader(String richText) {
        if (amountText != null) {
            amountText.setText(getString(R.string.coin, AppGlobals.lastRefreshTime));
        }

        // A null richText leaves the description as it was; non-null text is parsed as HTML.
        if (richText != null) {
            vipDescText.setText(Html.fromHtml(richText));
        }


    }

    private void showPayWayDialog() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_way, null);
        RelativeLayout alipaylayout = (RelativeLayout) view.findViewById(R.id.layout_alipay);

        alipaylayout.setOnClickListener(payWayClickListener);
        RelativeLayout wechatlayout = (RelativeLayout) view.findViewById(R.id.layout_wechat);
        wechatlayout.setOnClickListener(payWayClickListener);

        alipayCheck = (CheckBox) view.findViewById(R.id.check_alipay);
        wechatCheck = (CheckBox) view.findViewById(R.id.check_wechat);

        // A new view is inflated on every call, so the checkboxes are set from the current payWay
        // each time the dialog opens.
        checkPayWay(payWay);
        payWayDialog = new Dialog(this, R.style.DialogStyle);
        payWayDialog.setContentView(view);
        payWayDialog.show();

        WindowManager.LayoutParams params = payWayDialog.getWindow().getAttributes();
        // Width is 90% of screenWidth, so 1080 gives 972. The window attributes are changed after
        // show().
        params.width = (int) (screenWidth * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        payWayDialog.getWindow().setAttributes(params);
    }


    /**
     * 选择支付方式
     *
     * @param payway 支付方式
     */
    void checkPayWay(final PayWay payway) {
        // Any pay way other than WX_PAY checks the first box.
        switch (payway) {
            case WX_PAY:
                //微信
                setPayWayChecked(1);
                break;
            case ALI_PAY:
                //支付宝或默认
                setPayWayChecked(0);
                break;

            default:
                setPayWayChecked(0);
                break;
        }
    }


    /**
     * 选中选项响应
     *
     * @param tag 0 支付宝，1 微信
     */
    public void setPayWayChecked(int tag) {
        // Exactly one box ends checked for tag 0 or 1, and any other tag unchecks both. The boxes
        // are null until showPayWayDialog has run, so this must come after it.
        alipayCheck.setChecked(tag == 0);
        wechatCheck.setChecked(tag == 1);
    }


    public void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        // The receiver listens for a wealth-refresh action and a recharge-success action.
        filter.addAction("com.langu.aiai.WEALTH_REFRESH");
        filter.addAction("com.langu.aiai.RECHARGE_SUCCESS");
        registerReceiver(refreshReceiver, filter);
    }

    final void loadUserInfo() {
        // Starts a GoldRequest built with this activity; onCreate calls this once.
        new GoldRequest(this).request();
    }
}
