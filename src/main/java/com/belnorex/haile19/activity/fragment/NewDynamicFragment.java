/*
 * Shows a pull-to-refresh feed of posts whose source is chosen by listType, along with an
 * empty-state panel of recommended users and an empty message for one user's own posts. Refresh
 * and load-more callbacks from the refresh layout call loadData, which hands this fragment and the
 * current page to a task. Results come back through onListLoaded, which advances page only on a
 * non-empty page, and finishRefreshing stops the animations. For listType 1 and 3, the first load
 * also pushes locally stored feed adverts into the adapter. The adapter reports likes, voice taps
 * and deletions back here, and voice playback state is shared by playVoice, onPause and the music
 * listener built with this fragment.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.waynell.videolist.visibility.calculator.SingleListViewItemActiveCalculator;
import com.waynell.videolist.visibility.scroll.RecyclerViewItemPositionGetter;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.AttendGridAdapter;
import com.belnorex.haile19.adapter.base.DynamicAdapter2;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.dynamic.DynamicListModel;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.task.AttendTask;
import com.belnorex.haile19.task.DynamicListTask;
import com.belnorex.haile19.task.FollowDynamicListTask;
import com.belnorex.haile19.task.HotDynamicListTask;
import com.belnorex.haile19.task.UserDynamicListTask;
import com.belnorex.haile19.util.AdvertUtil;
import com.belnorex.haile19.util.music.MusicPlayer;
import com.belnorex.haile19.view.StationaryGridview;
import com.belnorex.haile19.view.listplay.XCRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed screen whose listType (1 hot, 2 followed, 3 newest, 4 one user's posts) picks the load
 * task, and which implements the refresh delegate and the adapter's feed callbacks.
 */
public class NewDynamicFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, DynamicAdapter2.FeedAdapterListener {

    @Bind(R.id.scrollview_nodata)
    ScrollView noteDataView;//无数据

    @Bind(R.id.tv_no_self_dynamic)
    TextView noselfDataTv;//查看自己动态，无数据
    @Bind(R.id.gv_attend)
    StationaryGridview addtendGv;//关注推荐
    @Bind(R.id.tv_nodata_desc)
    TextView descTv;//无数据描述文字
    @Bind(R.id.recycler_view)
    XCRecyclerView mRecyclerView;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;//刷新列表
    /**
     * Wraps dynamicList and is the path every like, voice, delete and activity-result update goes
     * through; position arguments index its items.
     */
    public DynamicAdapter2 dynamicAdapter ;
    AttendGridAdapter attendAdapter;//推荐关注
    private View spaceView;//头部
    /**
     * Set true by load-more and false after a pull refresh. Together with isFirstLoad, it decides
     * whether loadData loads adverts, which happens only while isFirstLoad is true and
     * isRefreshing is false.
     */
    private boolean isRefreshing = false;//正在刷新，默认false
    private boolean isFirstLoad = true;//是否第一次加载 默认true
    private int listType;// 1-最热 2-关注 3-最新 4-自己发布的
    /**
     * With 0, loadData starts no request for listType 4.
     */
    private long userId = 0;//被查看的用户id， listType为4时有意义
    /**
     * Next page to request. It is 1 after each pull refresh and goes up by one for every non-empty
     * page received, so an empty load-more page leaves it unchanged and the same page is asked for
     * next time.
     */
    private int page = 1;
    /**
     * Guards against overlapping load-more requests; it is set in
     * onBGARefreshLayoutBeginLoadingMore and cleared only in finishRefreshing.
     */
    private boolean isLoadingMore;//是否加载更多。默认false
    private MusicPlayer musicPlayer = null;
    boolean isPlaying;//是否正在播放
    ImageView playingIcon;
    int playingIndex;//播放那个
    private List<DynamicModel> dynamicList = new ArrayList<>();//聊友动态列表
    /**
     * Scratch values for the one-key follow request, rebuilt on every click.
     */
    StringBuilder attendIdBuilder;
    String attendIds;
    /**
     * Read by loadData on every refresh; switchListType changes it and reloads.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    private View rootView;
    int pendingCount;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; ButterKnife.bind must run before initViews,
        // which uses the bound views.
        rootView=inflater.inflate(R.layout.fragment_new_dynamic, container, false);
        ButterKnife.bind(this,rootView);
        initViews();
        return rootView;
    }

    private void initViews() {

        // The empty-list text depends on the current user's sex: 1 gets one message, and any other
        // value gets the other.
        if (AppGlobals.getCurrentUser().getSex()==1) {
            descTv.setText("此刻没有在线的妹纸哦！");
        }else {
            descTv.setText("此刻没有在线的汉纸哦！");
        }

        musicPlayer = new MusicPlayer(getActivity(), null);
        musicPlayer.setOnMusicListener(new NewDynamicMusicListener(this));


        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(getActivity(), true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);


        // The adapter wraps dynamicList directly. The item-active calculator is built on the same
        // layout manager and recycler view, so its positions match the list on screen.
        dynamicAdapter = new DynamicAdapter2(mRecyclerView, dynamicList, this);
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());
        videoPresenter = new SingleListViewItemActiveCalculator(dynamicAdapter,
                new RecyclerViewItemPositionGetter(layoutManager, mRecyclerView));

        mRecyclerView.setLayoutManager(layoutManager);
        //添加一个HeaderView
        spaceView = LayoutInflater.from(getActivity()).inflate(R.layout.include_space, mRecyclerView, false);
        mRecyclerView.addHeaderView(spaceView);
        mRecyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.setFeedAdapterListener(this);

        //列表滚动事件
        mRecyclerView.addOnScrollListener(new NewDynamicScrollListener(NewDynamicFragment.this));

        // Starts the refresh animation, which calls back into onBGARefreshLayoutBeginRefreshing, which loads page 1.
        loadInitialData();
    }


    private void loadInitialData() {
        refreshData();
    }

    /**
     * Does nothing while the refresh layout field is null; otherwise beginRefreshing leads to
     * onBGARefreshLayoutBeginRefreshing.
     */
    public void refreshData() {//下拉刷新数据
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {//下拉刷新
        // page is reset before loadData, so the request asks for page 1, and refreshType 1 makes
        // onListLoaded replace rather than append. The flags are reset only after loadData
        // returns, so the advert check in this load sees the values left by the previous call. On
        // the first refresh those are true/false; after any load-more they are false/true, and
        // that refresh loads no adverts.
        page = 1;
        loadData(1);
        isRefreshing = false;
        isFirstLoad = true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {//加载更多
        if (!isLoadingMore) {
            isLoadingMore = true;
            isRefreshing = true;
            isFirstLoad = false;
            loadData(2);
        }
        return false;
    }


    /**
     * refreshType 1 means replace (pull refresh) and 2 means append (load-more); it is passed to
     * the task and comes back in onListLoaded.
     */
    private void loadData(int refreshType) {
        if (listType == 1) {//热门
            new HotDynamicListTask(this).load(page,refreshType);
            if (isFirstLoad && !isRefreshing) {
              loadFeedAdverts();
            }

        } else if (listType == 3) {
            //最新
            new FollowDynamicListTask(this).load(page, refreshType);
            if (isFirstLoad && !isRefreshing) {
                loadFeedAdverts();
            }
        } else if (listType == 2) {
            //关注的
            new DynamicListTask(this).loadPage(page, refreshType);
        }else if (listType  == 4) {
            // 自己的
            if (userId != 0)
            new UserDynamicListTask(this).load(userId,page,refreshType);
        } else {
            // Unknown list types start no request, so the animations are stopped here at once.
            finishRefreshing();
        }
    }

    /**
     * A result with items bumps page and either appends (refreshType 2) or replaces. An empty or
     * null result on refresh clears the list, and for listType 4 also swaps the list for the
     * no-own-posts message. On load-more, an empty result leaves the list as it is.
     */
    public void onListLoaded(DynamicListModel listModel, int refreshType) {
        if (listModel != null && listModel.getItems() != null && listModel.getItems().size() > 0) {
            page++;
            if (refreshType == 2) {
                dynamicAdapter.addMoreData(listModel.getItems());
            } else {
                dynamicAdapter.setData(listModel.getItems());
            }

        } else {
            if (refreshType == 1) {
                dynamicAdapter.clear();
                if (listType == 4) {
                    mRecyclerView.setVisibility(View.GONE);
                    noselfDataTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Ends both animations and clears isLoadingMore, the only place that lets load-more start
     * again.
     */
    public void finishRefreshing() {//停止刷新动画
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
        isLoadingMore = false;
    }

    /**
     * Updates the liked item locally: marks it liked, adds one to likes, puts the current user at
     * the head of its like-user list and redraws all rows.
     */
    public void onLiked(int position) {//点赞刷新
        Log.d("TAG", "===================点赞成功，要刷新ui");
        dynamicAdapter.getItem(position).setHasLike(true);
        dynamicAdapter.getItem(position).setLikes(dynamicAdapter.getItem(position).getLikes() + 1);

        if (dynamicAdapter.getItem(position).getLikeUsers()!=null){
            // A list of six loses its sixth entry before the insert, so it stays at six; for
            // example, [a,b,c,d,e,f] becomes [me,a,b,c,d,e].
            if (dynamicAdapter.getItem(position).getLikeUsers().size()>=6){//如果点赞用户列表已经有6个，移除最后一个
                dynamicAdapter.getItem(position).getLikeUsers().remove(5);
            }
            dynamicAdapter.getItem(position).getLikeUsers().add(0, AppGlobals.getCurrentUser());//现在新点赞用户加入列表头部
        }else {
            List<UserModel> list=new ArrayList<>();
            list.add(AppGlobals.getCurrentUser());
            dynamicAdapter.getItem(position).setLikeUsers(list);//直接用新的实例替换旧的列表

        }

        dynamicAdapter.notifyDataSetChanged();
    }


    /**
     * A tap while isPlaying is true only stops playback and restores the play icon; it does not
     * start the tapped item in that call. isPlaying is cleared here only when the tapped item's
     * URL equals the player's current URL.
     */
    @Override
    public void playVoice(ImageView ivVoicePlay, int position) {
        if (isPlaying) {//如果正在播放声音，想播放另一个，则停掉当前播放的
            playingIcon.setBackgroundResource(R.drawable.icon_dynamic_play);//把当前状态改为播放
            if (musicPlayer.getUrl().equals(dynamicAdapter.getItem(position).getVoiceUrl())) {//如果就是当前第二个的播放url和列表点击的是同一个
                musicPlayer.stop();//先停掉此播放，再判断是否需要开始播放
                isPlaying = false;
            }else {
                musicPlayer.stop();//停掉上一个
            }

        }else {
            // Only in the idle case is the tapped icon remembered and switched to the stop image,
            // and playback starts only when the item has a voice URL.
            playingIcon= ivVoicePlay;
            playingIcon.setBackgroundResource(R.drawable.icon_dynamic_stop);//把原状态也改变了
            if (dynamicAdapter.getItem(position).getVoiceUrl()!=null) {
                Log.d("TAG", "===============将要播放的语音" + dynamicAdapter.getItem(position).getVoiceUrl());

                    playingIndex=position;
                    musicPlayer.playUrl(dynamicAdapter.getItem(position).getVoiceUrl());


            }
        }

    }


    @Override
    public void onPause() {
        // Only the player is stopped and the remembered icon reset; isPlaying is left as it is
        // here.
        if (isPlaying) {
            musicPlayer.stop();//停止播放
            playingIcon.setBackgroundResource(R.drawable.icon_dynamic_play);//把当前状态改为播放
        }
        super.onPause();
    }

    /**
     * Replaces the feed with the empty-state panel holding a grid of recommended users; this
     * adapter is the one Click later reads.
     */
    public void showAttendUsers(List<UserModel> users) {//显示推荐关注列表
        attendAdapter = new AttendGridAdapter(users, getActivity());
        addtendGv.setAdapter(attendAdapter);
        addtendGv.setOnItemClickListener(new NewDynamicItemClickListener(NewDynamicFragment.this));
        mRecyclerView.setVisibility(View.GONE);
        noteDataView.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showAttendUsers and starts a refresh, which reloads page 1.
     */
    public void showListView() {
        noteDataView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        recyclerview_refresh.beginRefreshing();//显示列表
    }

    public void showSelfDynamicList() {
        noselfDataTv.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        recyclerview_refresh.beginRefreshing();//显示列表
    }

    @Override
    public void onResume() {
        super.onResume();
        // Followed and own-post lists are cleared and reloaded from page 1 on every resume, so
        // returning from another screen shows fresh data for these two types.
        if (listType==2) {
            dynamicAdapter.clear();
            showListView();
        }

        if (listType==4) {
            dynamicAdapter.clear();
            showSelfDynamicList();
        }


    }

    SingleListViewItemActiveCalculator videoPresenter;

    @OnClick({R.id.tv_onekey_attend})
    public void Click(View view){
        // Joins every recommended user's id with commas and sends them in one follow request. For
        // example, ids 12 and 7 build "12,7,", and the trailing comma is cut to give "12,7". With
        // no users, a toast is shown instead.
        switch (view.getId()){
            case R.id.tv_onekey_attend://一键关注
                attendIdBuilder = new StringBuilder();
                if (attendAdapter.getUsers().size()>0) {
                    for (int i = 0; i < attendAdapter.getUsers().size(); i++) {
                        String idstr = String.valueOf(attendAdapter.getUsers().get(i).getUserId());
                        attendIdBuilder.append("" + attendAdapter.getUsers().get(i).getUserId());
                        attendIdBuilder.append(",");
                    }
                    attendIds = attendIdBuilder.toString().substring(0, attendIdBuilder.toString().length() - 1);
                    new AttendTask(NewDynamicFragment.this).submitAttend(attendIds);
                }else {
                    Toast.makeText(getActivity(), "无可关注用户", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10001 is handled. The returned model's likes, page views, liked state
        // and like users are copied onto the row at the returned position, which is then redrawn
        // alone; a position at or past the item count is ignored.
        switch (resultCode) {
            case 10001:
                int position = (Integer) data.getExtras().get("position");
                if (dynamicAdapter.getItemCount() > position) {
                    DynamicModel model = (DynamicModel) data.getSerializableExtra("dynamicModel");
                    dynamicAdapter.getItem(position).setLikes(model.getLikes());
                    dynamicAdapter.getItem(position).setPageView(model.getPageView());
                    dynamicAdapter.getItem(position).setHasLike(model.isHasLike());
                    dynamicAdapter.getItem(position).setLikeUsers(model.getLikeUsers());
                    dynamicAdapter.notifyItemChanged(position);
                }


                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When the last row is removed, the list is hidden and the no-own-posts message is shown,
     * whatever the list type.
     */
    public void removeDynamic(int position) {//删除列表
        dynamicAdapter.removeItem(position);
        if (dynamicAdapter.getItemCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            noselfDataTv.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Adverts are reported through sendAdExport only when the stored list has entries, but
     * setAdverts is called with whatever was stored, including null or an empty list.
     */
    private void loadFeedAdverts(){
        List<AdvertsModel> localFeedAd = AdvertUtil.getInstance().getLocalFeedAD();
        if (localFeedAd!=null&&localFeedAd.size()!=0) {
            AdvertUtil.getInstance().sendAdExport(getActivity(),localFeedAd);
        }
        dynamicAdapter.setAdverts(localFeedAd);
    }

    /**
     * Before reloading, frees Glide's memory cache and bitmap pool and requests garbage
     * collection. It then clears the rows so the old type's items are not shown while the new type
     * loads.
     */
    public void switchListType(int listType) {
        noteDataView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.get((Context) getActivity()).clearMemory();
        com.bumptech.glide.Glide.get((Context) getActivity()).getBitmapPool().clearMemory();
        System.gc();
        dynamicAdapter.clear();//清空数据
        setListType(listType);
        recyclerview_refresh.beginRefreshing();//显示列表
    }
}
