/*
 * Runs a paged list. initViews builds a music player, the refresh header and the adapter, then
 * starts a refresh. Refresh and load-more callbacks from BGARefreshLayout reach requestData, which
 * picks a request class by dataType and passes it the shared pageNo. A page then arrives in
 * onListLoaded, which advances pageNo. endRefreshing stops both spinners and clears the
 * loadingMore flag, which otherwise blocks any further load-more request. onLikeSuccess updates
 * one row in place after a like.
 */
package com.belnorex.haile19.activity.fragment;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.adapter.base.DynamicAdapter;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.dynamic.DynamicListModel;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.task.DynamicListRequest;
import com.belnorex.haile19.task.DynamicListTask;
import com.belnorex.haile19.task.RankListRequest;
import com.belnorex.haile19.util.music.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of posts with pull-to-refresh and load-more. onBGARefreshLayoutBeginRefreshing starts a
 * refresh from page 1, and onBGARefreshLayoutBeginLoadingMore asks for more.
 */
public class DynamicFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, DynamicAdapter.OnDynamicAdapterListener {

    public BaseActivity activity;

    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.lv_dynamic)
    ListView lvDynamic;

    ImageView headerImage, footerImage;
    DynamicAdapter adapter = null;
    /**
     * dataType selects the adapter layout and the request in requestData: 1 uses
     * DynamicListRequest, 2 uses DynamicListTask, 3 uses RankListRequest, and any other value
     * makes no request.
     */
    int dataType = 1, refreshCount;
    /**
     * True from the start of a load-more until endRefreshing, so overlapping scroll events do not
     * send duplicate page requests.
     */
    private boolean loadingMore;
    boolean hasMore;
    private long lastRequestTime = 0;
    /**
     * The next page to ask for: reset to 1 on each refresh and raised by one for each non-empty
     * page in onListLoaded.
     */
    private int pageNo = 1;
    private MusicPlayer musicPlayer = null;
    /**
     * Playback state kept by DynamicMusicListener. No row of this list plays a voice, so the
     * player never starts and these stay unset.
     */
    boolean isPlaying;
    int playingIndex;
    ImageView playingIcon, playButton;

    public DynamicFragment() {
        super(R.layout.fragment_dynamic);
    }

    /**
     * Must be called before initViews, because the adapter is built with dataType there.
     */
    public void setDataType(int type) {
        this.dataType = type;
    }

    @Override
    protected void initViews() {
        musicPlayer = new MusicPlayer(getActivity(), null);
        musicPlayer.setOnMusicListener(new DynamicMusicListener(this));

        activity = (BaseActivity) getActivity();

        recyclerview_refresh.setDelegate(this);
        // The refresh header is configured with an image and a final color before it is attached
        // to the layout.
        BGAMoocStyleRefreshViewHolder holder = new BGAMoocStyleRefreshViewHolder(activity, true);
        holder.setOriginalImage(R.drawable.tab_1_n);
        holder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(holder);

        // The adapter receives dataType, this fragment and the list view; it reports back through
        // setListener below.
        adapter = new DynamicAdapter(dataType, this, lvDynamic);
        lvDynamic.setAdapter(adapter);
        lvDynamic.setOnItemClickListener(new DynamicItemClickListener(this));


        adapter.setListener(this);
        // beginRefreshing makes the layout call onBGARefreshLayoutBeginRefreshing, which loads
        // page 1.
        beginRefresh();
    }

    public void beginRefresh() {
        // Does nothing when the view is not bound, for example before initViews or after unbind.
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout recyclerView) {
        // A refresh always restarts from page 1, whatever pageNo had reached.
        pageNo = 1;
        requestData(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout recyclerView) {
        if (!loadingMore) {
            loadingMore = true;
            requestData(2);
        }
        // Returns false, so the layout does not show its own load-more view; the request above
        // runs anyway.
        return false;
    }

    public void endRefreshing() {
        recyclerview_refresh.endRefreshing();
        // Ends both states because the caller does not know whether a refresh or a load-more was
        // running.
        recyclerview_refresh.endLoadingMore();
        loadingMore = false;
    }

    // requestCode: 1 刷新, 2 加载更多
    private void requestData(int requestCode) {
        if (dataType == 1) {
            new DynamicListRequest(this).request(pageNo, requestCode);
        } else if (dataType == 3) {
            new RankListRequest(this).request(pageNo, requestCode);
        }else if( dataType== 2){
            new DynamicListTask(this).loadPage(pageNo,requestCode);
        }else{
            // For an unknown dataType, no request is made, so the spinners are stopped here or
            // they would keep spinning.
            endRefreshing();
        }
    }


    /**
     * One page from the request of dataType: requestCode 1 replaces the list and 2 appends to it;
     * pageNo advances only when the page has items.
     */
    public void onListLoaded(DynamicListModel listModel, int requestCode) {
        // Example: a refresh at pageNo 1 that returns 10 items replaces the list and sets pageNo
        // to 2; a later empty load-more leaves both the list and pageNo unchanged, while an empty
        // refresh clears the list.
        if (listModel != null && listModel.getItems() != null && listModel.getItems().size() > 0) {
            pageNo++;
            if (requestCode == 2) {
                adapter.addMoreData(listModel.getItems());
            } else {
                adapter.setData(listModel.getItems());
            }
        } else if (requestCode == 1) {
            adapter.clear();
        }
    }

    /**
     * postion must be a valid adapter index, and that row must be a DynamicModel for the casts
     * below.
     */
    public void onLikeSuccess(int postion) {
        Log.d("TAG","===================点赞成功，要刷新ui");
        adapter.getItem(postion).setHasLike(true);
        adapter.getItem(postion).setLikes(adapter.getItem(postion).getLikes() + 1);
        if(((DynamicModel)adapter.getItem(postion)).getLikeUsers()!=null){
            // Keeps the like-avatar row at six: a list of six loses its sixth entry, then the
            // current user is inserted at the front, leaving six again.
            if(((DynamicModel)adapter.getItem(postion)).getLikeUsers().size()>=6){
                ((DynamicModel)adapter.getItem(postion)).getLikeUsers().remove(5);
            }
            ((DynamicModel)adapter.getItem(postion)).getLikeUsers().add(0,AppGlobals.getCurrentUser());
        }else{
            // With no like list yet, a new one is made that holds only the current user.
            List<UserModel> userModels = new ArrayList<>();
            userModels.add(AppGlobals.getCurrentUser());
            ((DynamicModel)adapter.getItem(postion)).setLikeUsers(userModels);
        }
        // Redraws the list so the new like count and avatar appear.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onFragmentVisible() {

    }

    @Override
    protected void onFragmentInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
