/*
 * Shows the list of followed users with pull to refresh, paged loading and voice playback, and
 * falls back to a grid of suggested users who can all be followed with one tap. Refresh and
 * load-more both go through AttendListRequest with lastCtime as the paging cursor, and results
 * come back through showAttendList, showAttendGrid and finishRefresh. A refresh is started on
 * every onStart, after the list is cleared and shown again. Playback is stopped before each
 * refresh or load-more and whenever the page is paused or hidden.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.adapter.AttendGridAdapter;
import com.belnorex.haile19.adapter.HomeRecommendAdapter;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.task.AttendListRequest;
import com.belnorex.haile19.task.AttendTask;
import com.belnorex.haile19.util.music.MusicPlayer;
import com.belnorex.haile19.view.StationaryGridview;

import java.util.List;

/**
 * 关注列表
 */
public class TabAttendFragment extends BaseFragment implements BGAOnRVItemClickListener,
		BGARefreshLayout.BGARefreshLayoutDelegate, HomeRecommendAdapter.VoicePlayListener {

	@Bind(R.id.tv_nodata_desc) TextView descTv; 							// 无数据提示
	@Bind(R.id.recyclerview_refresh) BGARefreshLayout recyclerview_refresh; // 刷新控件
	@Bind(R.id.recyclerview_list) RecyclerView recyclerview_list; 			// 关注列表
	@Bind(R.id.gv_attend) StationaryGridview addtendGv; 					// 一键关注列表
	@Bind(R.id.scrollview_nodata) ScrollView noteDataView; 					// 无数据页面

	public BaseActivity activity;
	/**
	 * Set when a load-more request starts and cleared only by finishRefresh, so a second load-more
	 * is ignored until the first one ends.
	 */
	private boolean loading;
	/**
	 * Paging cursor sent with each list request: the ctime of the last user in the last non-empty
	 * page, reset to Long.MAX_VALUE on refresh and on start.
	 */
	private long lastCtime;

	private HomeRecommendAdapter attendAdapter = null;
	private MusicPlayer musicPlayer = null;
	int playingPosition;
	boolean playing;
	ImageView playingView;
	AttendGridAdapter attendGridAdapter;
	/**
	 * Built fresh on each one-key tap from the grid's users.
	 */
	StringBuilder userIds;
	String userIdsText;

	public TabAttendFragment() {
		super(R.layout.fragment_tab_attend);
	}

	@Override
	protected void initViews() {
		activity = (BaseActivity) getActivity();
		// 无数据提示文字
		if (AppGlobals.getCurrentUser().getSex() == 1) {
			descTv.setText("此刻没有在线的妹纸哦！");
		} else {
			descTv.setText("此刻没有在线的汉纸哦！");
		}

		// 初始化播放器和监听事件
		musicPlayer = new MusicPlayer(getActivity(), null);
		musicPlayer.setOnMusicListener(new MusicPlayerListener(this));

		// 初始化刷新控件和底部加载动画
		recyclerview_refresh.setDelegate(this);
		BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(activity, true);
		refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
		refreshViewHolder.setUltimateColor(R.color.theme_n);
		recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);

		// 初始化列表样式
		attendAdapter = new HomeRecommendAdapter(recyclerview_list, activity);
		attendAdapter.setOnRVItemClickListener(this);
		attendAdapter.setVoicePlayListener(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
		recyclerview_list.setLayoutManager(layoutManager);
		recyclerview_list.setAdapter(attendAdapter.getHeaderAndFooterAdapter());
	}

	@Override
	protected void initData() {
		// Starts a refresh through stopRefreshing, which also stops playback, then adds the
		// footer.
		stopRefreshing();
		addFooterView();
	}

	/**
	 * 添加底部背景衬底
	 */
	private void addFooterView() {
		attendAdapter.addFooterView(View.inflate(getContext(), R.layout.include_space, null));
	}

	/**
	 * 停止刷新
	 */
	public void stopRefreshing() {
		if (recyclerview_refresh != null) {
			recyclerview_refresh.beginRefreshing();
		}
		stopPlaying();
	}

	@OnClick(R.id.tv_onekey_attend)
	public void Click(View v) {
		switch (v.getId()) {
		case R.id.tv_onekey_attend:
			userIds = new StringBuilder();
			if (attendGridAdapter.getUsers().size() > 0) {

				for (int i = 0; i < attendGridAdapter.getUsers().size(); i++) {
					String userId = String.valueOf(attendGridAdapter.getUsers().get(i).getUserId());
					userIds.append(attendGridAdapter.getUsers().get(i).getUserId() + "");
					userIds.append(",");
				}
				// Drops the trailing comma: users 12 and 34 build "12,34," which becomes "12,34".
				userIdsText = userIds.toString().substring(0, userIds.toString().length() - 1);
				new AttendTask(this).submitAttend(userIdsText);
			} else {
				Toast.makeText(getActivity(), "无可关注用户", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	/**
	 * 关注列表
	 * 
	 * @param value
	 * @param refreshAjax
	 */
	public void showAttendList(List<UserModel> value, int refreshAjax) {
		// 设置刷新lastCtime,
		if (value != null && value.size() > 0) {
			lastCtime = value.get(value.size() - 1).getCtime();
		}
		// 显示关注用户列表
		if (value != null && value.size() > 0) {
			// Refresh type 1 replaces the list; any other value appends the page.
			if (refreshAjax != 1) {
				attendAdapter.addMoreData(value);
			} else {
				attendAdapter.clear();
				attendAdapter.setData(value);
			}
		} else {
			// 无数据页面
			if (refreshAjax == 1) {
				// An empty refresh result empties the list; an empty load-more result changes
				// nothing.
				attendAdapter.clear();
			}
		}
	}

	/**
	 * 显示一键关注列表
	 * 
	 * @param datas
	 */
	public void showAttendGrid(final List<UserModel> datas) {
		// Showing the grid hides the followed list and shows the no-data page; showList reverses
		// both.
		attendGridAdapter = new AttendGridAdapter(datas, getActivity());
		addtendGv.setAdapter(attendGridAdapter);
		addtendGv.setOnItemClickListener(new AttendItemClickListener(this));
		recyclerview_list.setVisibility(TextView.GONE);
		noteDataView.setVisibility(ScrollView.VISIBLE);
	}

	/**
	 * 刷新结束
	 */
	public void finishRefresh() {
		recyclerview_refresh.endRefreshing();
		recyclerview_refresh.endLoadingMore();
		loading = false;
	}

	@Override
	protected void onFragmentVisible() {

	}

	@Override
	protected void onFragmentInvisible() {
		stopPlaying();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		stopPlaying();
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
	 * 列表点击
	 */
	@Override
	public void onRVItemClick(ViewGroup parent, View itemView, int position) {
		UserModel u = (UserModel) attendAdapter.getData().get(position);
		if (u != null)
			PersonInfoActivity.start(activity, u.getUserId());
	}

	/**
	 * 刷新
	 */
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		stopPlaying();
		// Restarts the cursor at Long.MAX_VALUE; type 1 makes showAttendList replace the list
		// rather than append.
		lastCtime = Long.MAX_VALUE;
		new AttendListRequest(this).loadAttendList(lastCtime, 1);
	}

	/**
	 * 加载更多
	 */
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		stopPlaying();
		if (!loading) {
			loading = true;
			new AttendListRequest(this).loadAttendList(lastCtime, 2);
		}
		// Returns false even after starting a request, so the layout does not enter its
		// loading-more state; only loading blocks a repeat request.
		return false;
	}

	@Override
	public void onVoicePlay(ImageView view, int position) {
		// Tapping while playing stops the player and resets the icon of the view that started it;
		// otherwise the tapped view becomes the playing view.
		if (playing) {
			musicPlayer.stop();
			playingView.setBackgroundResource(R.drawable.icon_main_play);
		} else {
			playingView = view;
			playingView.setBackgroundResource(R.drawable.icon_main_stop);
			// A user without a sound record still gets the stop icon, but nothing plays.
			if (((UserModel) attendAdapter.getItem(position)).getSoundRecord() != null) {
				playingPosition = position;
				musicPlayer.playUrl(((UserModel) attendAdapter.getItem(position)).getSoundRecord());
			}
		}
	}

	/**
	 * 显示列表
	 */
	public void showList() {
		noteDataView.setVisibility(ScrollView.INVISIBLE); // 隐藏无数据页面
		recyclerview_list.setVisibility(TextView.VISIBLE); // 显示关注列表
		recyclerview_refresh.beginRefreshing();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Resets the cursor and clears the list before showList starts a refresh, so every start
		// reloads from the beginning.
		lastCtime = Long.MAX_VALUE;
		attendAdapter.clear();
		showList();
	}

	public void clearCache() {
		// Frees Glide's memory cache and bitmap pool and asks for garbage collection, then empties
		// the list and starts a refresh that reloads it.
		com.bumptech.glide.Glide.get((Context) getActivity()).clearMemory();
		com.bumptech.glide.Glide.get((Context) getActivity()).getBitmapPool().clearMemory();
		System.gc();
		attendAdapter.clear();
		stopPlaying();
		recyclerview_refresh.beginRefreshing();
	}

	/**
	 * Stops the player and restores the play icon on the last playing view; either step is skipped
	 * while its object is still null.
	 */
	private void stopPlaying() {
		if (musicPlayer != null) {
			musicPlayer.stop();
		}
		if (playingView != null) {
			playingView.setBackgroundResource(R.drawable.icon_main_play);
		}
	}

}
