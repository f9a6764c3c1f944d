/*
 * Shows the prop shop: a four-column grid of gifts inside a refresh layout, a coin balance line,
 * and buttons for going back, opening the user's own props and recharging. onCreate inflates and
 * binds the views, sets up the grid and the refresh header, and then calls beginRefresh. That
 * makes the refresh layout call onBGARefreshLayoutBeginRefreshing, which starts a GiftListRequest
 * built with this activity. showGifts and endRefresh fill the grid and stop the refresh indicator.
 * The balance is redrawn on every onResume.
 */
package com.belnorex.haile19.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.GiftAdapter;
import com.belnorex.haile19.model.GiftModel;
import com.belnorex.haile19.task.GiftListRequest;

/**
 * 道具商城
 */
public class PropActivity extends BaseActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;
    private GiftAdapter propAdapter;

    @OnClick({R.id.back, R.id.more, R.id.btn_recharge, R.id.btn_prop_ride, R.id.btn_prop_ornament, R.id.btn_prop_wave, R.id.btn_prop_top})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                MyPropActivity.start(this);
                break;
            case R.id.btn_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PropActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prop);
        // Binding must follow setContentView so the views exist, and must precede initViews, which
        // uses the bound fields straight away.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews because beginRefresh needs the delegate and refresh view holder set
        // there.
        loadData();
    }

    private void initViews() {
        title_name.setText("道具商城");
        more.setVisibility(View.VISIBLE);
        more.setBackgroundResource(R.drawable.btn_my_prop_selector);
        // Registering this activity as the delegate is what routes beginRefreshing to
        // onBGARefreshLayoutBeginRefreshing below.
        recyclerview_refresh.setDelegate(this);
        // 刷新头部的图标和颜色
        BGAMoocStyleRefreshViewHolder viewHolder = new BGAMoocStyleRefreshViewHolder(this, false);
        viewHolder.setOriginalImage(R.drawable.tab_1_n);
        viewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(viewHolder);
        // The user cannot pull to refresh, so refreshing is started from code through
        // beginRefresh.
        recyclerview_refresh.setPullDownRefreshEnable(false);
        propAdapter = new GiftAdapter(recyclerview, this);
        propAdapter.setOnRVItemClickListener(this);
        // Four items per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(propAdapter);
    }

    private void loadData() {
        beginRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAccount();
    }

    public void updateAccount() {
        // The coin string formats AppGlobals.lastRefreshTime as its argument. Calling this from
        // onResume rereads the figure each time the screen returns, for example after coming back
        // from RechargeActivity.
        tv_account.setText(getString(R.string.coin, AppGlobals.lastRefreshTime));
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Each refresh starts a new request. Nothing here ends the refresh, so endRefresh must be
        // called once loading finishes or the indicator keeps spinning.
        new GiftListRequest(this).request();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines load-more, so the grid is a single page.
        return false;
    }

    /**
     * The shop lists the gifts (GiftListRequest); a null result keeps the list shown.
     */
    public void showGifts(List<GiftModel> gifts) {
        if (gifts != null) {
            propAdapter.setData(gifts);
        }
    }

    public void endRefresh() {
        // Unlike beginRefresh, this does not check for a null layout.
        recyclerview_refresh.endRefreshing();
    }

    public void beginRefresh() {
        // The null check lets callers invoke this while the view field is not bound.
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }

}
