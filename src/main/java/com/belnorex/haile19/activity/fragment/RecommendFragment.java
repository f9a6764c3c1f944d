/*
 * Shows a pull-to-refresh list of recommended rooms with a scrolling notice bar above it.
 * initViews wires up the notice views, the refresh layout, the adapter and the list, then starts a
 * refresh. The layout then calls onBGARefreshLayoutBeginRefreshing or
 * onBGARefreshLayoutBeginLoadingMore, and each of these starts a RoomListTask with a score cursor
 * and a page size. showRooms puts a returned page into the adapter, and stopRefresh ends the
 * loading state. Notice text comes from MainActivity.pendingText and is applied again in onStart.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.tencent.open.utils.Global;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.MarkupSpanUtil;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.adapter.RecommendRoomAdapter;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.task.RoomListTask;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.view.MarqueeTextView;

import java.util.List;

public class RecommendFragment extends BaseFragment
        implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;

    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;
    @Bind(R.id.ll_notice)
    LinearLayout noticeLl;
    @Bind(R.id.img_notice)
    ImageView noticeImg;
    @Bind(R.id.tv_run)
    MarqueeTextView runTextView;

    @Bind(R.id.text_list_none)
    TextView text_list_none;

    /**
     * Both refresh and load more ask for 20 rooms per request.
     */
    private final int pageSize = 20;

    /**
     * Paging cursor passed to RoomListTask. Integer.MAX_VALUE means start from the top; otherwise
     * it holds the score of the last room shown.
     */
    private int lastScore = Integer.MAX_VALUE;

    RecommendRoomAdapter roomAdapter = null;

    public BaseActivity activity;

    private SharedPreferences preferences;

    /**
     * 1 shows the notice bar and any other value hides it. It starts at 1 and is overwritten from
     * stored properties in showNotice.
     */
    private int noticeSwitch;

    public RecommendFragment() {
        super(R.layout.fragment_tab_main_recommend);
        noticeSwitch = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        Log.d("TAG", "=============================RecommendFragment initView");

        // The host must be a BaseActivity or this cast throws. The reference is reused for the
        // adapter, the refresh header, room entry and span building.
        activity = ((BaseActivity) getActivity());
        preferences = Global.getSharedPreferences("config", Context.MODE_PRIVATE);
        // The notice image's drawable must be an AnimationDrawable for this cast to succeed.
        AnimationDrawable animationDrawable = (AnimationDrawable) noticeImg.getDrawable();
        animationDrawable.start();
        runTextView.setSingleLine(true);
        runTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 keeps the marquee scrolling indefinitely. It scrolls only because
        // the text is single-line with MARQUEE ellipsizing, as set above.
        runTextView.setMarqueeRepeatLimit(-1);
        // A notice is shown only when MainActivity has non-empty pending text; otherwise the
        // notice bar keeps its layout default.
        if (!MainActivity.pendingText.equals("")){
            showNotice(MainActivity.pendingText);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.icon_none_room);
        // setCompoundDrawables draws using the drawable's own bounds, so without setting them to
        // its minimum size the empty-list icon would not appear above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        text_list_none.setCompoundDrawables(null, drawable, null, null);
        // Empty-list message; showRooms decides whether it is visible.
        text_list_none.setText("暂时没有人开启房间，你去试试吧~");

        // Registering the delegate before the beginRefresh call at the end is what lets the layout
        // reach the two load callbacks below.
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder viewHolder = new BGAMoocStyleRefreshViewHolder(activity, true);
        viewHolder.setOriginalImage(R.drawable.tab_1_n);
        viewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(viewHolder);

        // The footer is a spacer row after the rooms. The RecyclerView gets the header-and-footer
        // wrapper, while item lookups still go through roomAdapter.
        roomAdapter = new RecommendRoomAdapter(recyclerview, activity);
        roomAdapter.setOnRVItemClickListener(this);
        roomAdapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.include_space, null));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(roomAdapter.getHeaderAndFooterAdapter());

        beginRefresh();
    }

    @Override
    protected void initData() {


    }

    public void beginRefresh(){
            // The bound views exist only between bind and unbind, so a call made outside that span
            // does nothing.
            if (recyclerview_refresh != null) {
                recyclerview_refresh.beginRefreshing();
            }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting the cursor to Integer.MAX_VALUE makes a pull-down reload from the first page,
        // and false marks the result as a replacement rather than an append.
        lastScore = Integer.MAX_VALUE;
        RoomListTask task = new RoomListTask(this);
        task.loadRooms(lastScore, pageSize, false);
    }

    /**
     * 加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The cursor is the score of the last loaded room. For example, if that room's score is
        // 850, the request passes 850, pageSize 20 and true for append. With an empty adapter,
        // lastScore keeps its previous value, which is Integer.MAX_VALUE after a refresh.
        if(roomAdapter.getItemCount()>0) {
            RoomModel roomModel = (RoomModel)roomAdapter.getItem(roomAdapter.getItemCount()-1);
            lastScore = roomModel.getScore();
        }
        RoomListTask task = new RoomListTask(this);
        task.loadRooms(lastScore, pageSize, true);
        // Returning true tells the layout a load is running, so it holds the load-more state.
        // stopRefresh must be called when the task finishes, or the loading indicator stays on.
        return true;
    }

    @Override
    protected void onFragmentVisible() {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        RoomModel recommendRoomModel = (RoomModel) roomAdapter.getItem(position);
        // Only rooms with a group open anything; taps on other rooms are ignored. The third
        // argument is passed as an empty string.
        if (recommendRoomModel.getGroup() != null) {
            MCApplication.getInstance().enterGroupRoom(activity, recommendRoomModel.getGroup().getGroupId(), "");
        }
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

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // Both states are ended because the same method serves refresh and load more, and it does
        // not know which one is running.
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    public void showRooms(List<RoomModel> roomList, boolean isLoadMore) {
        // A null list counts as empty. A non-empty page hides the empty message, then either
        // appends the rooms (load more) or clears and replaces the data (refresh).
        if (roomList != null && roomList.size() > 0) {
            text_list_none.setVisibility(View.GONE);
            if (isLoadMore) {
                roomAdapter.addMoreData(roomList);
            } else {
                roomAdapter.clear();
                roomAdapter.setData(roomList);
            }
        } else {
            // An empty refresh clears the list and shows the empty message. An empty load-more
            // page leaves the current rooms and the message unchanged: after 40 rooms, reaching
            // the end keeps all 40.
            if (!isLoadMore) {
                roomAdapter.clear();
                text_list_none.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void showNotice(String text){
        // The switch is read again on every call, with a default of 1, so a stored change takes
        // effect the next time a notice is shown. The text below is set whether the bar is visible
        // or not.
        noticeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.SAY_HISWITCH, 1);
            if(noticeSwitch!=1){
                noticeLl.setVisibility(View.GONE);
            }else {
                noticeLl.setVisibility(View.VISIBLE);
            }
        // LinkMovementMethod lets the clickable spans built below react to taps. The text is
        // filtered before its markup is turned into spans.
        runTextView.setMovementMethod(LinkMovementMethod.getInstance());
        runTextView.setTextColor(Color.rgb(233, 111, 132));
        runTextView.setText(MarkupSpanUtil.buildClickableSpannable(StringUtil.contentFilter(text), activity));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pending notice text is applied again each time the fragment starts, so text set while it
        // was stopped appears on return; empty text leaves the bar as it was.
        if (!MainActivity.pendingText.equals("")){
            showNotice(MainActivity.pendingText);
        }
    }
}
