/*
 * Shows a paged, pull-to-refresh list of users for one tab type, and lets each row play a voice
 * clip. initViews wires the refresh layout, adapter and MusicPlayer. Starting a refresh resets
 * page to 1 and asks UserListTask for users, and BannerTask for banners when that is still needed.
 * Results come back through onUsersLoaded and endLoadMore. stopPlaying resets playback on every
 * refresh, load-more, pause, hide and tab reset.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.adapter.HomeRecommendAdapter;
import com.belnorex.haile19.model.BannerModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.task.BannerTask;
import com.belnorex.haile19.task.UserListTask;
import com.belnorex.haile19.util.music.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

public class TabMainFragment extends BaseFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, HomeRecommendAdapter.VoicePlayListener
{
	public BaseActivity activity;

	@Bind(R.id.text_list_none)
	TextView text_list_none;

	@Bind(R.id.recyclerview_refresh)
	BGARefreshLayout recyclerview_refresh;

	@Bind(R.id.recyclerview_list)
	RecyclerView recyclerview_list;

	//是否仍需请求横幅
	private boolean needBanner = true;

	private HomeRecommendAdapter adapter = null;

	//用户分页
	private int page = 1;

	//标签ID
	private int tabType = 1;

	/**
	 * Blocks a second load-more request while one is pending. It is set in
	 * onBGARefreshLayoutBeginLoadingMore and cleared only in endLoadMore.
	 */
	private boolean isLoadingMore;

	public MusicPlayer musicPlayer = null;
	int playingPosition;
	boolean isPlaying;
	ImageView playButton;

	public void setTabType(int tabType)
	{
		this.tabType = tabType;
	}

	public TabMainFragment()
	{
		super(R.layout.fragment_tab_main);
	}

	@Override
	protected void initViews()
	{
		// A player left from an earlier initViews is stopped before it is replaced, so only the
		// new one stays active.
		if(musicPlayer != null) musicPlayer.stop();

		activity = (BaseActivity) getActivity();
		musicPlayer = new MusicPlayer(getActivity(), null);
		musicPlayer.setOnMusicListener(new TabMainMusicListener(this));

		recyclerview_refresh.setDelegate(this);
		BGAMoocStyleRefreshViewHolder holder = new BGAMoocStyleRefreshViewHolder(activity, true);
		holder.setOriginalImage(R.drawable.tab_1_n);
		holder.setUltimateColor(R.color.theme_n);
		recyclerview_refresh.setRefreshViewHolder(holder);

		adapter = new HomeRecommendAdapter(recyclerview_list, activity);
		adapter.setOnRVItemClickListener(this);
		adapter.setVoicePlayListener(this);
		LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
		recyclerview_list.setLayoutManager(manager);
		recyclerview_list.setAdapter(adapter.getHeaderAndFooterAdapter());
	}

	@Override
	protected void initData()
	{
		refresh();
		addSpaceFooter();
	}

	private void addSpaceFooter()
	{
		View v = View.inflate(getContext(), R.layout.include_space, null);
		adapter.addFooterView(v);
	}

	/**
	 * A non-empty banner list sets needBanner to false, so later refreshes no longer request
	 * banners.
	 */
	public void onBannersLoaded(List<BannerModel> banners)
	{
		if(banners != null && banners.size() > 0)
		{
			needBanner = false;
			List<String> urls = new ArrayList<>();
			for(BannerModel banner : banners)
			{
				urls.add(banner.getImage());
			}
		}
	}

	public void refresh()
	{
		// Skipped when the view is not bound. beginRefreshing leads to
		// onBGARefreshLayoutBeginRefreshing.
		if(recyclerview_refresh != null) recyclerview_refresh.beginRefreshing();
		stopPlaying();
	}

	/**
	 * A non-empty result for page 1 replaces the list, and any other page appends to it. Either
	 * way this.page moves up by one. Example: after a refresh fills page 1, it reads 2 for the
	 * next load-more. An empty result leaves this.page unchanged and clears the list only for page
	 * 1.
	 */
	public void onUsersLoaded(List<UserModel> users, int page)
	{
		if(users != null && users.size() > 0)
		{
			this.page++;
			Log.d("Page", "page==============================" + this.page);
			if(page != 1)
			{
				adapter.addMoreData(users);
			}
			else
			{
				adapter.clear();
				adapter.setData(users);
			}
		}
		else
		{
			if(page == 1) adapter.clear();
		}
	}

	/**
	 * Ends both the refresh and load-more indicators, so it completes either kind of request.
	 * Until it runs, isLoadingMore stays true and no further load-more is sent.
	 */
	public void endLoadMore()
	{
		recyclerview_refresh.endRefreshing();
		recyclerview_refresh.endLoadingMore();
		isLoadingMore = false;
	}

	@Override
	protected void onFragmentVisible()
	{
	}

	@Override
	protected void onFragmentInvisible()
	{
		stopPlaying();
	}

	@Override
	public void onResume()
	{
		super.onResume();

	}

	@Override
	public void onPause()
	{
		super.onPause();
		stopPlaying();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onRVItemClick(ViewGroup parent, View itemView, int position)
	{
		UserModel model = (UserModel) adapter.getData().get(position);
		if(model != null)
		{
			PersonInfoActivity.start(activity, model.getUserId());
		}
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
	{
		stopPlaying();
		page = 1;
		new UserListTask(this).load(tabType, page, 1);
		// Banners are requested only while needBanner holds, and only when tab 1 meets a user
		// whose sex is 1 or tab 2 meets a user whose sex is 2.
		if(needBanner && tabType == 1 && AppGlobals.getCurrentUser().getSex() == 1)
		{
			new BannerTask(this).load();
		}
		else if(needBanner && tabType == 2 && AppGlobals.getCurrentUser().getSex() == 2)
		{
			new BannerTask(this).load();
		}
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
	{
		stopPlaying();
		// Repeated load-more callbacks are dropped until endLoadMore runs. The request uses the
		// current page, which the last non-empty result advanced.
		if(!isLoadingMore)
		{
			isLoadingMore = true;
			new UserListTask(this).load(tabType, page, 2);
		}
		return false;
	}

	@Override
	public void onVoicePlay(ImageView view, final int position)
	{
		if(isPlaying)
		{
			musicPlayer.stop();
			view.setBackgroundResource(R.drawable.icon_main_play);
		}
		else
		{
			// The button is kept so that stopPlaying can reset its icon. The icon switches to stop
			// in any case, but a URL is played only when the row has a sound record.
			playButton = view;
			view.setBackgroundResource(R.drawable.icon_main_stop);
			if(((UserModel) adapter.getItem(position)).getSoundRecord() != null)
			{
				playingPosition = position;
				musicPlayer.playUrl(((UserModel) adapter.getItem(position)).getSoundRecord());
			}
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	public void resetTab(int tabType)
	{
		stopPlaying();
		// Clears Glide's memory cache and bitmap pool and requests a GC before the list is emptied
		// for the new tab.
		com.bumptech.glide.Glide.get((Context) getActivity()).clearMemory();
		com.bumptech.glide.Glide.get((Context) getActivity()).getBitmapPool().clearMemory();
		System.gc();
		adapter.clear();
		setTabType(tabType);
		// setTabType must come first, because this call runs the delegate, which resets page and
		// loads using tabType.
		recyclerview_refresh.beginRefreshing();
	}

	private void stopPlaying()
	{
		if(musicPlayer != null)
		{
			musicPlayer.stop();
		}
		if(playButton != null)
		{
			playButton.setBackgroundResource(R.drawable.icon_main_play);
		}
	}
}
