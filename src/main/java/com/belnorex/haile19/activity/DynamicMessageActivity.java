/*
 * Shows the signed-in user's dynamic messages in a pull-to-refresh list with page-numbered
 * loading. Opening the screen starts a refresh through the layout, and its delegate callbacks send
 * DynamicMessageListTask requests with the current page and a load type. onListLoaded applies a
 * loaded page to the adapter, and endRefresh stops both the refresh and load-more states.
 * currentPage is shared by the loaders and onListLoaded: a refresh resets it to 1, and each
 * non-null result moves it up by one. Tapping a row sends a DynamicLikeRequest2 for that row's
 * dynamic id.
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

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.base.DynamicMessageAdapter;
import com.belnorex.haile19.model.dynamic.DynamicMessageListModel;
import com.belnorex.haile19.model.dynamic.DynamicMessageModel;
import com.belnorex.haile19.task.DynamicLikeRequest2;
import com.belnorex.haile19.task.DynamicMessageListTask;

public class DynamicMessageActivity extends BaseActivity implements BGAOnRVItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.title_name)    TextView title_name;
    @Bind(R.id.recyclerview_refresh)    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)    RecyclerView recyclerview;
    /**
     * Next page to request. After a refresh that returns items it is 2, so the next load-more asks
     * for page 2, then 3, and so on.
     */
    private int currentPage = 1;
    private DynamicMessageAdapter adapter;
    public static void start(Context context) {
        Intent intent = new Intent(context, DynamicMessageActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.back})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_message);
        ButterKnife.bind(this);
        initRecyclerView();
        initTitleAndLoad();
    }

    private void initRecyclerView() {
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder holder = new BGAMoocStyleRefreshViewHolder(this, true);
        holder.setOriginalImage(R.drawable.tab_1_n);
        holder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(holder);

        adapter = new DynamicMessageAdapter(recyclerview, this);
        adapter.setOnRVItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

    }

    private void initTitleAndLoad() {
        title_name.setText("动态消息");
        beginRefresh();
    }

    /**
     * Does nothing if the refresh layout field is null. Starting the refresh makes the layout call
     * onBGARefreshLayoutBeginRefreshing, which does the actual load.
     */
    public void beginRefresh() {
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }

    // loadType: 1 = refresh, 2 = load more
    public void onListLoaded(DynamicMessageListModel result, int loadType) {
        // An empty items list still counts as a result: the page still advances and the adapter
        // receives the empty list. Only a null model or null items clears the list, and only on a
        // refresh. A failed load-more leaves both the list and the page unchanged.
        if (result != null && result.getItems() != null) {
            currentPage++;
            switch (loadType) {
                case 1:
                    adapter.setData(result.getItems());
                    break;
                case 2:
                    adapter.addMoreData(result.getItems());
                    break;
            }
        } else {
            if (loadType == 1) {
                adapter.clear();
            }
        }

    }

    /**
     * Ends both states whichever one is active, so the same call works after either load type.
     */
    public void endRefresh() {
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        DynamicMessageModel item = (DynamicMessageModel) adapter.getItem(position);
        // The tapped row is cast to DynamicMessageModel. The request gets its dynamic id and the
        // fixed value 5.
        new DynamicLikeRequest2(this).request(item.getDynamicId(), 5);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting before loading makes every refresh start again from page 1, whatever page
        // load-more had reached.
        currentPage = 1;
        loadData(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadData(2);
        // Returning true keeps the layout in its loading-more state until endRefresh.
        return true;
    }

    private void loadData(int loadWay) {
        DynamicMessageListTask request = new DynamicMessageListTask(this);
        // Uses the signed-in user's id and the current page. loadWay is passed to the task
        // unchanged.
        request.request(AppGlobals.getCurrentUser().getUserId(), currentPage, loadWay);
    }

}
