/*
 * Shows a pull-to-refresh list of rooms loaded by AttentionRoomTask, paged by creation time.
 * initViews wires the refresh layout, wrapped adapter and layout manager, then starts the first
 * refresh. The refresh layout's delegate callbacks create a task with this fragment and a
 * lastCtime cursor; showRoomList applies the returned rooms and endRefreshing stops the
 * indicators. Tapping a room that has a group enters that group's room.
 */
package com.belnorex.haile19.activity.fragment;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.adapter.AttendRoomAdapter;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.task.AttentionRoomTask;

import java.util.List;

public class AttenFragment extends BaseFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

  public BaseActivity activity;
  @Bind(R.id.recyclerview_refresh) BGARefreshLayout recyclerview_refresh;
  @Bind(R.id.recyclerview_list) RecyclerView recyclerview;
  @Bind(R.id.text_list_none) TextView text_list_none;
  AttendRoomAdapter adapter = null;
  /**
   * Paging cursor: Long.MAX_VALUE asks for the newest rooms; otherwise it holds the ctime of the
   * last shown room.
   */
  private long lastCtime = Long.MAX_VALUE;

  public AttenFragment() {
    super(R.layout.fragment_tab_main_atten);
  }

  @Override protected void initViews() {
    Log.d("TAG","=====================AttenFragment initView");
     activity = (BaseActivity) getActivity();
     // The drawable needs explicit bounds because setCompoundDrawables, unlike the
     // intrinsic-bounds variant, draws nothing without them.
     Drawable drawable = getResources().getDrawable(R.drawable.icon_none_room);
     drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
     text_list_none.setCompoundDrawables(null, drawable, null, null);
     text_list_none.setText("暂时没有人开启房间，你去试试吧~");

     recyclerview_refresh.setDelegate(this);
    BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(activity, true);
    refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
    refreshViewHolder.setUltimateColor(R.color.theme_n);
    recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
    adapter = new AttendRoomAdapter(recyclerview,activity);
    adapter.setOnRVItemClickListener(AttenFragment.this);
    // A spacer footer sits below the last room, so the recycler view is given the header/footer
    // wrapping adapter rather than the raw adapter.
    adapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.include_space, null));

    LinearLayoutManager manager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL, false);
    recyclerview.setLayoutManager(manager);
    recyclerview.setAdapter(adapter.getHeaderAndFooterAdapter());
    recyclerview_refresh.setIsShowLoadingMoreView(false);
    // Begins refreshing, which starts the first load through the refresh delegate below.
    refresh();
  }

  public void refresh(){
    // Skips the call when views are not bound yet.
    if (recyclerview_refresh != null) {
      recyclerview_refresh.beginRefreshing();
    }
  }
  @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
      // Resetting the cursor makes every pull-down fetch from the newest room, and isLoadMore
      // false makes the result replace the list.
      lastCtime = Long.MAX_VALUE;
    new AttentionRoomTask(this).loadRooms(lastCtime, false);
  }

  @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Uses the last item's ctime as the cursor; if the last room has ctime 1500, the next page is
    // requested from 1500. With no items, the previous cursor is reused.
    if(adapter.getItemCount()>0){
      lastCtime=adapter.getItem(adapter.getItemCount()-1).getCtime();
    }
    new AttentionRoomTask(this).loadRooms(lastCtime, true);
    return false;
  }

  @Override public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    RoomModel room = adapter.getItem(position);
    // Rooms without a group do nothing when tapped.
    if(room.getGroup()!=null){
      MCApplication.getInstance().enterGroupRoom(activity,room.getGroup().getGroupId(),"");
    }
  }

  /**
   * Stops both indicators, since the same call ends either a refresh or a load-more.
   */
  public void endRefreshing() {
    recyclerview_refresh.endRefreshing();
    recyclerview_refresh.endLoadingMore();
  }

  @Override protected void initData() {
    // Also sets activity here, so it is available whichever of initViews or initData runs first.
    activity= (BaseActivity) getActivity();
  }


  /**
   * Non-empty results hide the empty text and either append (load-more) or replace the list. An
   * empty refresh clears the list and shows the empty text. An empty load-more changes nothing.
   */
  public void showRoomList(List<RoomModel> rooms, boolean isLoadMore){
    if (rooms != null && rooms.size() > 0) {
      text_list_none.setVisibility(View.GONE);
      if(isLoadMore){
        adapter.addMoreData(rooms);
      }else{
        adapter.clear();
        adapter.setData(rooms);
      }
    } else if(!isLoadMore){
      text_list_none.setVisibility(View.VISIBLE);
      adapter.clear();
    }
  }

  @Override protected void onFragmentVisible() {

  }

  @Override protected void onFragmentInvisible() {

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
}
