/*
 * Shows a room's rank as one list whose header holds the top entries and a button to expand the
 * rest. A pull to refresh resets the page counter and starts two requests for the current room's
 * group: one for the top list and one for the first page of the full list. Loading more requests
 * the page after the last one shown. Results come back through showHeadRank and showRankList, and
 * finishRefresh ends both the refresh and the load-more states. When no room or group is set, no
 * request is made and those states are ended at once.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.adapter.RoomRankAdapter;
import com.belnorex.haile19.model.rank.RankUserModel;
import com.belnorex.haile19.task.RoomRankPageTask;
import com.belnorex.haile19.task.RoomRankTask;
import com.belnorex.haile19.view.RecyclerViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间排行榜fragment
 */
public class RoomRankFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

	/**
	 * Bound by the generated view binder and set back to null on unbind, which is why
	 * onPageShown checks it before use.
	 */
	@Bind(R.id.recyclerview_refresh) BGARefreshLayout recyclerview_refresh; 			// 刷新控件
	@Bind(R.id.list_rank) RecyclerView list_rank; 										// 排行榜总数列表
	@Bind(R.id.tv_none_rank) TextView tv_none_rank; 									// 无榜单提示
	
	RecyclerViewForScrollView rankHeadList; 											// 排行榜前3名
	RelativeLayout titleNowLayout; 														// 前3名
	RelativeLayout titleWholeLayout;
	TextView expandButton; 																// 展开按钮

	public RoomActivity roomActivity;
	private RoomRankAdapter rankAdapter; 												// 排行榜总数适配器
	RoomRankAdapter rankHeadAdapter; 													// 排行榜前3名适配器

	/**
	 * Copy of the last non-empty list passed to showHeadRank, including entries past the third.
	 */
	List<RankUserModel> rankUsers = new ArrayList<RankUserModel>();
	/**
	 * Number of the next full-list page to request: set to 1 on refresh and raised by each
	 * non-empty page shown, so after page 1 arrives a load-more asks for page 2.
	 */
	int page = 1;

	public RoomRankFragment() {
		super(R.layout.fragment_room_rank_list);
	}

	@Override
	protected void initViews() {
		roomActivity = (RoomActivity) (getActivity());
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 刷新事件
		recyclerview_refresh.setDelegate(this);
		BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(roomActivity, true);
		refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
		refreshViewHolder.setUltimateColor(R.color.theme_n);
		recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
		
		// Must come before addHeadView, which attaches the header to this adapter.
		rankAdapter = new RoomRankAdapter(list_rank, roomActivity);
		addHeadView();
		LinearLayoutManager layoutManager = new LinearLayoutManager(roomActivity, LinearLayoutManager.VERTICAL, false);
		list_rank.setLayoutManager(layoutManager);
		// The list shows the adapter's header-and-footer wrapper, so the header view added in
		// addHeadView appears as the list's first row.
		list_rank.setAdapter(rankAdapter.getHeaderAndFooterAdapter());
	}

	@Override
	protected void initData() {
	}

	/**
	 * 添加顶部排行列表
	 */
	private void addHeadView() {
		View headView = LayoutInflater.from(getContext()).inflate(R.layout.include_room_rank_head, null);
		titleNowLayout = (RelativeLayout) headView.findViewById(R.id.layout_title_now);
		titleWholeLayout = (RelativeLayout) headView.findViewById(R.id.layout_title_whole);
		// Assumes the title layout sits in a LinearLayout; it is stretched to the full screen
		// width.
		LinearLayout.LayoutParams all = (LinearLayout.LayoutParams) titleWholeLayout.getLayoutParams();
		all.width = BaseActivity.screenWidth;
		titleWholeLayout.setLayoutParams(all);
		expandButton = (TextView) headView.findViewById(R.id.btn_expand_list);
		rankHeadList = (RecyclerViewForScrollView) headView.findViewById(R.id.list_rank_head);
		expandButton.setOnClickListener(new RoomRankClickListener(this));
		
		rankHeadAdapter = new RoomRankAdapter(rankHeadList, roomActivity);
		LinearLayoutManager layoutManager = new LinearLayoutManager(roomActivity, LinearLayoutManager.VERTICAL, false);
		rankHeadList.setLayoutManager(layoutManager);
		rankHeadList.setAdapter(rankHeadAdapter);
		rankAdapter.addHeaderView(headView);
	}

	/**
	 * 展示前3名列表
	 * 
	 * @param rankList
	 */
	public void showHeadRank(List<RankUserModel> rankList) {
		if (rankList != null && rankList.size() > 0) {
			if(rankHeadAdapter.getItemCount() > 0) {
				rankHeadAdapter.clear();
			}
			titleNowLayout.setVisibility(LinearLayout.VISIBLE);
			List<RankUserModel> tempRank = new ArrayList<RankUserModel>();
			rankUsers.clear();
			rankUsers.addAll(rankList);
			// With five entries only the first three go to the header list and the expand button
			// shows; with three or fewer all of them go and the button is hidden.
			if (rankList.size() > 3) {
				for (int i = 0; i < rankList.size() && i < 3; i++) {
					tempRank.add(rankList.get(i));
				}
				rankHeadAdapter.setData(tempRank);
				expandButton.setVisibility(LinearLayout.VISIBLE);
			} else {
				rankHeadAdapter.setData(rankList);
				expandButton.setVisibility(LinearLayout.GONE);
			}
		} else {
			// A null or empty list hides the top section but leaves the previous header entries in
			// the adapter.
			titleNowLayout.setVisibility(LinearLayout.GONE);
		}
	}

	/**
	 * 展示排行列表
	 * 
	 * @param rankList
	 * @param position
	 */
	public void showRankList(List<RankUserModel> rankList, int position) {
		if (rankList != null && rankList.size() > 0) {
			tv_none_rank.setVisibility(View.GONE);
			page++;
			// Position 1 replaces the list with a first page, 2 appends a further page, and any
			// other value only advances the page counter.
			switch (position) {
			case 1:
				rankAdapter.setData(rankList);
				break;
			case 2:
				rankAdapter.addMoreData(rankList);
				break;
			default:
				break;
			}
		} else {
			// An empty load-more result leaves the list and the empty hint as they are.
			if(1 == position) {
				tv_none_rank.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The rank page came into view: starts a refresh, which loads the rank.
	 */
	public void onPageShown() {
		if(recyclerview_refresh != null) {
			recyclerview_refresh.beginRefreshing();
		}
	}

	@Override
	protected void onFragmentVisible() {

	}

	@Override
	protected void onFragmentInvisible() {

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * 刷新
	 */
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// Reset before the requests so the full list restarts at page 1; position 1 tells
		// showRankList to replace rather than append.
		page = 1;
		if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null) {
			new RoomRankTask(this).loadRank(AppGlobals.currentRoom.getGroup().getGroupId()); // 更新排行榜前3名列表
			new RoomRankPageTask(this).loadRankPage(AppGlobals.currentRoom.getGroup().getGroupId(), page, 1); // 更新排行榜总数列表
		} else {
			finishRefresh();
		}
	}

	/**
	 * 加载更多
	 */
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null) {
			new RoomRankPageTask(this).loadRankPage(AppGlobals.currentRoom.getGroup().getGroupId(), page, 2); // 更新排行榜总数列表
			return true;
		} else {
			finishRefresh();
		}
		// When a request is started above, the layout is kept in its loading-more state until
		// finishRefresh ends it; with no request the layout does not enter that state.
		return false;
	}

	/**
	 * Ends both states, whichever one is active, so it serves refresh and load-more alike.
	 */
	public void finishRefresh() {
		recyclerview_refresh.endRefreshing();
		recyclerview_refresh.endLoadingMore();
	}
}
