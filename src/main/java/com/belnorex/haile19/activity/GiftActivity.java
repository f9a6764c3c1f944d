/*
 * Shows a four-column grid of gifts that can be sent to the user named by the "tuid" extra.
 * onCreate binds views, configures the pull-to-refresh layout and the grid, then starts a refresh
 * when the id is accepted. Each refresh loads gifts through GiftListRequest, since load-more never
 * requests anything. showGifts fills the grid and endRefresh stops the spinners. The account text
 * is rewritten on every resume, and tapping a gift hands it to GiftSender for the target user.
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
import com.belnorex.haile19.task.gift.GiftSender;
import com.belnorex.haile19.util.NumericUtil;

import java.util.List;

public class GiftActivity extends BaseActivity implements BGAOnRVItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;
    private GiftAdapter giftAdapter;
    private long targetUserId;

    @OnClick({R.id.back, R.id.btn_recharge})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_recharge:
                // Opens the recharge screen without finishing this one, so onResume runs again on
                // return and updateAccount rewrites the account text.
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }

    public static void start(Context context, long tagetUserId) {
        context.startActivity(new Intent(context, GiftActivity.class).putExtra("tuid", tagetUserId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);
        ButterKnife.bind(this);
        initViews();
        loadIntentData();
    }

    private void initViews() {
        title_name.setText("礼物");
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, false);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        giftAdapter = new GiftAdapter(recyclerview, this);
        giftAdapter.setOnRVItemClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(giftAdapter);
    }

    private void loadIntentData() {
        // A missing extra gives 0, and in that case no refresh starts automatically.
        targetUserId = getIntent().getLongExtra("tuid", 0);
        if (NumericUtil.isNotNullOr0(targetUserId)) {
            beginRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAccount();
    }

    public void updateAccount() {
        // Formats the coin string resource with AppGlobals.lastRefreshTime as its argument.
        tv_account.setText(getString(R.string.coin, AppGlobals.lastRefreshTime));
    }

    public void beginRefresh() {
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }

    public void showGifts(List<GiftModel> giftModels) {
        // A null list leaves the current grid as it is.
        if (giftModels != null) {
            giftAdapter.setData(giftModels);
        }
    }

    public void endRefresh() {
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No request is made for more items here; only a refresh loads gifts.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        new GiftListRequest(this).request();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Sends the tapped gift to targetUserId with 1 as the third argument; if the extra was
        // missing, that id is 0.
        new GiftSender(this).send(targetUserId, (GiftModel) giftAdapter.getItem(position), 1);
    }
}
