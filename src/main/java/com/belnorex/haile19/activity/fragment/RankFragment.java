/*
 * Shows one ranking list, loaded page by page through pull-to-refresh, with a header featuring the
 * first entry. rankType and listType come from setRankArgs and are read when initViews creates the
 * adapter and on every load. listType 1 uses RankListTask, 2 uses RankListTask2, and any other
 * value loads nothing. Only rankType 1 refreshes by itself in initData; other rank types wait for
 * an outside call to beginRefreshing, and loaded pages arrive in onListLoaded.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.adapter.RankAdapter;
import com.belnorex.haile19.model.rank.RankUserModel;
import com.belnorex.haile19.task.RankListTask;
import com.belnorex.haile19.task.RankListTask2;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

import java.util.List;

public class RankFragment extends BaseFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {


    private RankAdapter rankAdapter;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;

    @Bind(R.id.list_rank)
    RecyclerView list_rank;
    public BaseActivity activity;

    /**
     * Next page to request. It is reset to 1 on refresh and increased after every non-null result,
     * even an empty one.
     */
    private int page = 1;
    private int rankType;
    private int listType;

    View headView;
    TextView titleTv;
    ImageView headBgIv;
    ImageView headIv;
    TextView nickTv;

    public RankFragment() {
        super(R.layout.fragment_rank);
    }

    public void setRankArgs(int rankType, int listType) {
        this.rankType = rankType;
        this.listType = listType;
    }

    @Override
    protected void initViews() {
        activity = (BaseActivity) getActivity();

        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(activity, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);

        // The adapter is given both rank arguments. The header is added before the list is
        // attached through the adapter's header-and-footer wrapper.
        rankAdapter = new RankAdapter(list_rank,this,rankType,listType);
        rankAdapter.setOnRVItemClickListener(this);
        initHeaderView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false);
        list_rank.setLayoutManager(layoutManager);
        list_rank.setAdapter(rankAdapter.getHeaderAndFooterAdapter());


    }

    @Override
    protected void initData() {
        if (rankType == 1) {
            beginRefreshing();
        }
    }

    private void initHeaderView() {
        // Inflated with no parent, so the root's layout parameters from the file are not applied.
        // The child views are looked up once and reused by bindHeader.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.include_rank_head, null);
        titleTv = (TextView) headView.findViewById(R.id.tv_title);
        headBgIv = (ImageView) headView.findViewById(R.id.iv_head_bg);
        headIv = (ImageView) headView.findViewById(R.id.iv_head);
        nickTv = (TextView) headView.findViewById(R.id.tv_nick);
        rankAdapter.addHeaderView(headView);
    }

    /**
     * Shows the header and fills it from one user. The face image is loaded twice, full-size into
     * the background and circle-cropped into the avatar, both with the same placeholder.
     */
    private void bindHeader(RankUserModel model) {
        headView.setVisibility(View.VISIBLE);
        titleTv.setText(String.format("%s占领了榜单封面", model.getNick()));
        GlideImageUtil.setPhotoFast(activity, null, model.getFace(), headBgIv, R.drawable.ic_gf_default_photo);
        GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), model.getFace(), headIv, R.drawable.ic_gf_default_photo);
        nickTv.setText(model.getNick());
    }

    /**
     * False before initViews creates the adapter, as well as when the adapter has no items.
     */
    public boolean hasItems(){
        return rankAdapter!=null&&rankAdapter.getItemCount()>0;
    }
    /**
     * refreshType 1 replaces the rows and rebinds the header to the first entry when there is one;
     * 2 appends. An empty list on refresh therefore clears the rows but keeps the old header. A
     * null list clears the rows only on refresh.
     */
    public void onListLoaded(List<RankUserModel> list, int refreshType) {
        if (list != null) {
            page++;
            switch (refreshType) {
                case 1://刷新
                    rankAdapter.setData(list);
                    if (list.size() > 0) {
                        bindHeader(list.get(0));
                    }
                    break;
                case 2:
                    rankAdapter.addMoreData(list);
                    break;
            }
        } else {
            if (refreshType == 1) {
                rankAdapter.clear();
            }
        }
    }

    /**
     * 赠送鲜花
     * @param position
     */
    public void addFlower(int position) {
        // Adds one flower to the row locally and redraws only that row through
        // notifyItemChangedWrapper.
        rankAdapter.getItem(position).setFlowers(rankAdapter.getItem(position).getFlowers() + 1);
        rankAdapter.notifyItemChangedWrapper(position);
    }

    @Override
    protected void onFragmentVisible() {

    }

    @Override
    protected void onFragmentInvisible() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void beginRefreshing() {
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }
    /**
     * rv点击
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Opens the profile of the tapped row's user; the position is passed straight to getItem.
        PersonInfoActivity.start(activity,rankAdapter.getItem(position).getUserId());
    }

    /**
     * Ends both the refresh and the load-more animations.
     */
    public void finishRefreshing() {
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resets page to 1 first, so the request asks for the first page with refreshType 1, which
        // onListLoaded treats as replace.
        page = 1;
        if (listType == 1) {
            new RankListTask(RankFragment.this).requestRank(page,rankType, 1);
        } else if (listType == 2) {
            new RankListTask2(RankFragment.this).loadRank(page, rankType, 1);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Requests the current page with refreshType 2 (append). It returns true only for list
        // types 1 and 2, the only ones where a request is started.
        if (listType == 1) {
            new RankListTask(RankFragment.this).requestRank(page,rankType, 2);
        } else if (listType == 2) {
            new RankListTask2(RankFragment.this).loadRank(page, rankType, 2);

        }
        return listType == 1 || listType == 2;
    }
}
