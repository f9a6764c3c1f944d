/*
 * Shows a task reward list in a pull-to-refresh RecyclerView and reloads it each time the screen
 * resumes. A refresh clears the adapter and starts MissionListTask and MissionBoardTask, each
 * given this activity. showNewMissions, showMoreMissions and finishRefresh are the public entry
 * points for loaded data. requestTaskReward hands a task id to MissionClaimTask. A local broadcast
 * receiver for five action strings is registered in onCreate and removed in onDestroy.
 */
package com.belnorex.haile19.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.MissionAdapter;
import com.belnorex.haile19.model.MissionModel;
import com.belnorex.haile19.task.MissionBoardTask;
import com.belnorex.haile19.task.MissionClaimTask;
import com.belnorex.haile19.task.MissionListTask;

import java.util.List;

/**
 * 任务奖励
 */
public class MissionActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;
    private MissionAdapter adapter;

    /**
     * This launcher passes no extras, so the screen needs no input.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MissionActivity.class));
    }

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
        // The layout named activity_friend supplies the title, refresh and list ids bound below.
        setContentView(R.layout.activity_friend);
        ButterKnife.bind(this);
        initRecyclerView();
        // The receiver is registered here and unregistered in onDestroy, so it listens for the
        // whole life of the activity, not only while the activity is visible.
        registerShareReceiver();
    }

    private void initRecyclerView() {
        title_name.setText("任务奖励");
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        adapter = new MissionAdapter(recyclerview, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        // The load-more view is hidden and onBGARefreshLayoutBeginLoadingMore returns false, so
        // only a pull-down refresh loads data.
        recyclerview_refresh.setIsShowLoadingMoreView(false);
    }

    private void registerShareReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.langu.aiai.SHARE_WECHATMOMENTS_SUCCESS");
        filter.addAction("com.langu.aiai.SHARE_WECHAT_SUCCESS");
        filter.addAction("com.langu.aiai.SHARE_QZONE_SUCCESS");
        filter.addAction("com.langu.aiai.SHARE_FAIL");
        filter.addAction("com.langu.aiai.SHARE_CANCEL");
        LocalBroadcastManager.getInstance(this).registerReceiver(shareReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy so no broadcast reaches it while the
        // activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shareReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen starts a full refresh, which clears and reloads the list.
        beginRefreshing();
    }

    void requestTaskReward(int taskId) {
        Log.d("TAG", "taskId_back============" + taskId);
        // Each claim makes a new task object, independent of any refresh in progress.
        new MissionClaimTask(this).claimTask(taskId);
    }


    public void showNewMissions(List<MissionModel> missions) {
        // Null or empty lists are ignored, so the adapter keeps what it holds, which is nothing
        // right after a refresh has cleared it.
        if (missions != null && missions.size() > 0) {
            adapter.addNewData(missions);
        }
    }

    public void showMoreMissions(List<MissionModel> missions) {
        if (missions != null && missions.size() > 0) {
            adapter.addMoreData(missions);
        }
    }


    /**
     * The receiver is created in a field initializer with this activity, so it already exists when
     * registerShareReceiver runs in onCreate.
     */
    BroadcastReceiver shareReceiver = new MissionShareReceiver(this);

    public void beginRefreshing() {
        // The null check covers a call made before ButterKnife.bind has set the field.
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }

    public void finishRefresh() {
        // Both states are ended, so the indicator stops whether a refresh or a load-more was
        // active.
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Clearing first means the loads below fill an empty list instead of appending to old
        // rows.
        adapter.clear();
        new MissionListTask(this).loadMissions();
        new MissionBoardTask(this).loadMissionBoard();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more has started.
        return false;
    }
}
