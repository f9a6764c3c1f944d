/*
 * Shows a paged list of a user's friends, identified by the "tuid" extra that start passes when it
 * launches this screen for a result. onCreate binds views, configures the pull-to-refresh layout
 * and a vertical list, then starts a refresh only for an accepted id. A refresh asks
 * FriendListTask for the first page (type 1), and load-more asks for the page after the last
 * loaded item (type 2). showFriends puts a page on screen, and endRefresh stops both spinners and
 * clears the loadingMore guard. Tapping a row opens that person's info screen.
 */
package com.belnorex.haile19.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.FansAdapter;
import com.belnorex.haile19.model.FriendModel;
import com.belnorex.haile19.model.PersonModel;
import com.belnorex.haile19.task.FriendListTask;
import com.belnorex.haile19.util.NumericUtil;

public class FriendActivity extends BaseActivity implements BGAOnRVItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {


    @Bind(R.id.title_name)
    TextView title_name;

    @Bind(R.id.layout_none_friend)
    LinearLayout layout_none_friend;

    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;
    private FansAdapter adapter;

    private long targetUserId;

    @OnClick({R.id.back, R.id.btn_make_new_friend})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_make_new_friend:
                // Result code 5 tells the caller, which opened this screen through start with
                // startActivityForResult, that the make-new-friend button was used.
                setResult(5);
                finish();
                break;
        }
    }

    public static void start(Activity activity, long tagetUserId, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FriendActivity.class).putExtra("tuid", tagetUserId), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        ButterKnife.bind(this);
        initViews();
        readArgsAndRefresh();
    }


    private void initViews() {
        title_name.setText(getString(R.string.friend_count));
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        adapter = new FansAdapter(recyclerview, this);
        adapter.setOnRVItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // Load-more stays hidden until showFriends receives a full page.
        recyclerview_refresh.setIsShowLoadingMoreView(false);
    }

    private void readArgsAndRefresh() {
        // A missing extra yields 0. The refresh starts only when NumericUtil.isNotNullOr0 accepts
        // the id; otherwise no automatic refresh begins.
        targetUserId = getIntent().getLongExtra("tuid", 0);
        if (NumericUtil.isNotNullOr0(targetUserId)) {
            beginRefresh();
        }
    }

    public void beginRefresh() {
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }

    // type 1 replaces the list, type 2 appends an older page
    public void showFriends(FriendModel friendModel, int type) {
        if (friendModel != null) {
            layout_none_friend.setVisibility(View.GONE);
            // The load-more view shows only for a page of 20 or more items: 20 items turn it on,
            // while 19 items or a null list turn it off, so a short page ends paging.
            recyclerview_refresh.setIsShowLoadingMoreView(friendModel.getItems() != null && friendModel.getItems().size() >= 20);
            title_name.setText(getString(R.string.friend_count));
            switch (type) {
                case 1:
                    // An empty first page swaps the list for the empty-state layout; that layout
                    // was hidden above for every non-null model.
                    if (friendModel.getItems() == null || friendModel.getItems().size() == 0) {
                        layout_none_friend.setVisibility(View.VISIBLE);
                        recyclerview_refresh.setVisibility(View.GONE);
                    } else {
                        adapter.setData(friendModel.getItems());
                    }
                    break;
                case 2:
                    adapter.addMoreData(friendModel.getItems());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Set when a load-more request starts and cleared in endRefresh, so repeated load-more
     * callbacks send at most one request at a time.
     */
    private boolean loadingMore;

    public void endRefresh() {
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
        loadingMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!loadingMore) {
            loadingMore = true;
            int count = adapter.getItemCount();
            if (count > 0) {
                // The cursor is the ctime of the last loaded row; with 20 rows, for example, that
                // is the item at index 19. Rows must be PersonModel for this cast to succeed.
                new FriendListTask(this).request(((PersonModel) adapter.getItem(count - 1)).getCtime(), targetUserId, 2);

            }
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The first page passes Long.MAX_VALUE as the time argument, unlike load-more, which
        // passes a loaded item's ctime.
        new FriendListTask(this).request(Long.MAX_VALUE, targetUserId, 1);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Opens the info screen for the user held by the tapped PersonModel.
        PersonInfoActivity.start(FriendActivity.this, ((PersonModel) adapter.getItem(position)).getUser().getUserId());
    }
}
