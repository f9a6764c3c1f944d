/*
 * Shows the user's black list in a pull-to-refresh list and lets entries be removed from it.
 * onCreate binds the views, initView sets up the refresh header, adapter and vertical layout, and
 * loadData then starts a refresh. The refresh callback issues a BlackListRequest for the first
 * page, and the load-more callback pages on from the last row's ctime. showItems applies a loaded
 * page and endRefreshing stops both spinners. The more button flips the static editing flag and
 * redraws the list, and tapping a row's delete view submits a BlacklistTask for that row's user.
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

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.BlackListAdapter;
import com.belnorex.haile19.model.BlackListModel;
import com.belnorex.haile19.model.BlackModel;
import com.belnorex.haile19.task.BlackListRequest;
import com.belnorex.haile19.task.BlacklistTask;

/**
 * Description:  黑名单
 */
public class BlackListActivity extends BaseActivity implements BGAOnItemChildClickListener , BGAOnRVItemClickListener ,   BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.title_name)
    TextView title_name;
    /**
     * Created in initView, so Click, showItems and the refresh callbacks must not run before
     * onCreate.
     */
    private com.belnorex.haile19.adapter.BlackListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context,BlackListActivity.class));
    }

    @OnClick({R.id.back,R.id.more})
    public void  Click(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.more:
                if (!editing) {// 切换到编辑模式
                    more.setText("完成");
                } else {// 切换到非编辑模式
                    more.setText("解除");
                }
                editing = !editing;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Static, so a single value is shared by every instance and can be read without a reference to
     * the activity.
     */
    public static boolean editing = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        title_name.setText("黑名单");
        more.setVisibility(View. VISIBLE);
        more.setText("解除");
        // Resetting here makes each new screen start outside edit mode, matching the "解除" label
        // set just above, even if an earlier instance was left editing.
        editing = false;

        this.recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        adapter = new com.belnorex.haile19.adapter.BlackListAdapter(recyclerview, this);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        recyclerview_refresh.setIsShowLoadingMoreView(false);
    }

    private void loadData() {
        beginRefreshing();
    }

    /**
     * The null check covers calls made while the refresh layout field is not bound, such as before
     * ButterKnife.bind or after unbind.
     */
    public void beginRefreshing() {
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }

    /**
     * type 1 is a first page: a non-empty result replaces the data and an empty or null one clears
     * the list. type 2 is a further page: a non-empty result is appended and an empty one leaves
     * the list as it is. Any other type does nothing. A non-null model must return non-null items.
     */
    public void showItems(BlackListModel model, int type) {
        if (model != null && model.getItems().size() > 0) {
            switch (type) {
                case 1:
                    adapter.setData(model.getItems());
                    break;
                case 2:
                    adapter.addMoreData(model.getItems());
                    break;
            }
        } else if (type == 1) {
            adapter.clear();
        }
    }

    /**
     * Both are stopped because the same call ends a pull-down refresh or a load-more, whichever
     * one was running.
     */
    public void endRefreshing() {
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Long.MAX_VALUE stands where load-more passes the last row's ctime, and 1 marks a
        // first-page load, matching showItems' type 1.
        new BlackListRequest(this).load(Long.MAX_VALUE, 1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, with 20 rows the 20th row's ctime becomes the cursor, and type 2 makes
        // showItems append the result. With no rows there is nothing to page from, so no request
        // is sent.
        int count = adapter.getItemCount();
        if (count > 0) {
            new BlackListRequest(this).load(adapter.getItem(count - 1).getCtime(), 2);
            return true;
        }
        // With a request running the layout holds its load-more state until endRefreshing; the
        // result is delivered later through showItems.
        return false;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        // Only the delete view of a swiped row reacts. Rows with no model or no user are skipped,
        // and the user id is sent with a second argument of 0.
        if (view.getId() == R.id.tv_item_bgaswipe_delete) {
            BlackModel model = adapter.getItem(position);
            if (model!=null&&model.getUser()!=null){
                new BlacklistTask(this).submitBlack(model.getUser().getUserId(), 0);
            }
        }
    }

}
