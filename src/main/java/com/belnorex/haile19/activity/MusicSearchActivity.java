/*
 * Sets up a music search screen with a text field above a pull-to-refresh list backed by
 * GroupMemberAdapter. onCreate binds the layout, configures the refresh header and list, and then
 * starts a refresh through beginRefreshing. The refresh delegate callbacks in this class load no
 * data, and the load-more callback reports that nothing has started.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.GroupMemberAdapter;

/**
 * 音乐搜索
 */
public class MusicSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.editText)
    TextView editText;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;
    private GroupMemberAdapter adapter;

    @OnClick({R.id.back})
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
        setContentView(R.layout.activity_music);
        // Binding must come before initRecyclerView, which uses the bound refresh layout and list.
        ButterKnife.bind(this);
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        adapter = new GroupMemberAdapter(recyclerview, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
    }

    private void loadData() {
        // beginRefreshing reaches onBGARefreshLayoutBeginRefreshing through the delegate set in
        // initRecyclerView.
        beginRefreshing();
    }


    public void beginRefreshing() {
        // The null check covers a call made before ButterKnife.bind has set the field.
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more has started.
        return false;
    }
}
