/*
 * Lists the fans of the user given by the tuid extra, paging by item time instead of page number.
 * A refresh asks for load type 1 with Long.MAX_VALUE as the time cursor. Load-more passes the
 * ctime of the last row shown as the cursor. onFansLoaded updates the title count, the adapter and
 * whether load-more is offered, and endRefresh stops both states. Tapping a row opens that
 * person's profile through PersonInfoActivity.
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
import com.belnorex.haile19.adapter.FansAdapter;
import com.belnorex.haile19.model.FanModel;
import com.belnorex.haile19.model.PersonModel;
import com.belnorex.haile19.task.FansListTask;
import com.belnorex.haile19.util.NumericUtil;

public class FansActivity extends BaseActivity implements BGAOnRVItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.title_name)    TextView title_name;
    @Bind(R.id.recyclerview_refresh)    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)    RecyclerView recyclerview;
    private long userId;
    private FansAdapter adapter;
    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("tuid", userId);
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
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        initRecyclerView();
        initUserAndLoad();
    }

    private void initRecyclerView() {
        title_name.setText(getString(R.string.friend_count));
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder holder = new BGAMoocStyleRefreshViewHolder(this, true);
        holder.setOriginalImage(R.drawable.tab_1_n);
        holder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(holder);

        adapter = new FansAdapter(recyclerview, this);
        adapter.setOnRVItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        // Load-more stays hidden until onFansLoaded receives a full page.
        recyclerview_refresh.setIsShowLoadingMoreView(false);
    }

    private void initUserAndLoad() {
        userId = getIntent().getLongExtra("tuid", 0L);
        // A missing extra gives 0L. The refresh starts only when NumericUtil.isNotNullOr0 accepts
        // the id; otherwise the list stays empty.
        if (NumericUtil.isNotNullOr0(userId)) {
            beginRefresh();
        }
    }

    public void beginRefresh() {
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }

    // loadType: 1 = refresh, 2 = load more
    public void onFansLoaded(FanModel model, int loadType) {
        // A null model changes nothing: the title, load-more view and list keep their previous
        // state.
        if (model != null) {
            title_name.setText(getString(R.string.fan_count, model.getTotalNums()));
            // a full page of 20 items means there may be more to load
            recyclerview_refresh.setIsShowLoadingMoreView(model.getItems() != null && model.getItems().size() >= 20);
            // Type 1 replaces the list and type 2 appends to it. Any other value leaves the
            // adapter untouched after the title and load-more view are updated.
            switch (loadType) {
                case 1:
                    adapter.setData(model.getItems());
                    break;
                case 2:
                    adapter.addMoreData(model.getItems());
                    break;
            }
        }
    }

    public void endRefresh() {
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        PersonModel item = adapter.getItem(position);
        // Opens the profile of the user held in the tapped fan entry.
        PersonInfoActivity.start(this, item.getUser().getUserId());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Long.MAX_VALUE sets no upper time limit, so this request starts paging from the top. The
        // 1 makes onFansLoaded replace the list.
        new FansListTask(this).request(Long.MAX_VALUE, userId, 1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With an empty list there is no last item to page from, so false is returned and the
        // layout does not stay in the load-more state. With 20 rows, the ctime of the row at index
        // 19 becomes the cursor.
        int lastIndex = adapter.getItemCount();
        if (lastIndex > 0) {
            new FansListTask(this).request(adapter.getItem(lastIndex - 1).getCtime(), userId, 2);
            return true;
        }
        return false;
    }

}
