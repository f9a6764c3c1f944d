/*
 * Shows a list of props in a recycler inside a refresh layout whose pull-down and load-more views
 * are turned off. Loading still goes through that layout: loadData calls refreshData, which starts
 * refreshing programmatically. The delegate callback then fills the adapter through showProps and
 * ends the refresh with stopRefreshing. start launches the screen from a given Context.
 */
package com.belnorex.haile19.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.MyPropAdapter;
import com.belnorex.haile19.model.FanModel;

import java.util.ArrayList;
import java.util.List;

public class MyPropActivity extends BaseActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;

    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;

    @Bind(R.id.title_name)
    TextView title_name;

    private MyPropAdapter propAdapter;

    @OnClick(R.id.back)
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prop);
        ButterKnife.bind(this);
        initViews();
        loadData();
    }

    private void initViews() {
        title_name.setText("我的道具");
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        // With user pulling disabled, refreshes only begin when refreshData calls beginRefreshing.
        recyclerview_refresh.setPullDownRefreshEnable(false);


        propAdapter = new MyPropAdapter(recyclerview, this);
        propAdapter.setOnRVItemClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(propAdapter);
        recyclerview_refresh.setIsShowLoadingMoreView(false);
    }

    private void loadData() {
        refreshData();
    }


    public void refreshData() {
        // The null check covers calls made after unbind has cleared the field; beginRefreshing
        // leads back into onBGARefreshLayoutBeginRefreshing.
        if (recyclerview_refresh != null)
            recyclerview_refresh.beginRefreshing();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyPropActivity.class));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The data is filled synchronously, so the refresh is ended right away in the same
        // callback.
        showProps(new FanModel());
        stopRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // False means no load-more step is started.
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    public void showProps(FanModel fanModel) {
        // Builds six copies of one label text and hands the list to the adapter through setData.
        List<String> bbs = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            bbs.add("啊防撒旦发射点发");
        }

        propAdapter.setData(bbs);
    }

    public void stopRefreshing() {
        // Ends both states, so neither indicator stays visible, whichever one was active.
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }
}
