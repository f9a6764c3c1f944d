/*
 * Shows a pull-to-refresh, page-numbered list of call records of one call type, loaded by
 * CallRecordsTask, and opens the caller's profile on tap. initViews wires the layout and adapter,
 * and initData starts the first refresh. The refresh delegate callbacks issue loads with refresh
 * type 1 for a reload or 2 for load-more. showRecords applies the results and advances the page;
 * endRefreshing stops the indicators and clears the load-more guard.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.adapter.CallRecordsAdapter;
import com.belnorex.haile19.model.CallRecordsModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.task.CallRecordsTask;

import java.util.List;

public class CallRecordsFragment extends BaseFragment implements BGAOnRVItemClickListener,BGARefreshLayout.BGARefreshLayoutDelegate{
    @Bind(R.id.recyclerview_refresh) BGARefreshLayout recyclerview_refresh;
  @Bind(R.id.recyclerview_list) RecyclerView recyclerview;
  private BaseActivity activity;
  /**
   * Next page to request; it starts at 1, is reset by each reload, and grows only when a load
   * returns records.
   */
  private int page = 1;
    private int pageSize=20;
    CallRecordsAdapter adapter;
    /**
     * Passed unchanged to every load; unless setCallType is called before the first refresh, it
     * stays 0.
     */
    private int callType;

    /**
     * Prevents overlapping load-more requests; only endRefreshing clears it.
     */
    private boolean loadingMore;

    public CallRecordsFragment() {
        super(R.layout.fragment_miss_call);
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    @Override protected void initViews() {

        activity = (BaseActivity) getActivity();
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(activity, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        adapter = new CallRecordsAdapter(recyclerview, activity);
        adapter.setOnRVItemClickListener(this);

    LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    recyclerview.setLayoutManager(manager);
        // The adapter is set directly, with no header or footer wrapper, so row positions match
        // data indexes.
        recyclerview.setAdapter(adapter);

    }

    public void refresh(){
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }






    @Override protected void onFragmentVisible() {
    }

  @Override protected void initData() {
      refresh();
  }

  @Override protected void onFragmentInvisible() {

  }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        page=1;
        // Refresh type 1 marks a full reload, so showRecords replaces the list.
        new CallRecordsTask(this).loadCallRecords(callType,page,pageSize,1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(!loadingMore) {
            loadingMore = true;
            new CallRecordsTask(this).loadCallRecords(callType, page, pageSize, 2);
        }
        return false;
    }

    public void endRefreshing() {
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
        loadingMore = false;
    }

  public void showRecords(List<CallRecordsModel> records, int refreshType) {
      if (records != null && records.size() > 0) {
          // A reload returning 20 records moves page from 1 to 2, so the next load-more asks for
          // page 2; an empty result leaves page unchanged.
          page++;
          Log.d("Page","page=============================="+page);

          if (refreshType != 1) {
              adapter.addMoreData(records);
          } else {
              adapter.clear();
              adapter.setData(records);
          }
      } else {
          // An empty reload clears old rows; an empty load-more keeps them.
          if (refreshType == 1) {
              adapter.clear();
          }

      }
          }


  @Override
  public void onRVItemClick(android.view.ViewGroup viewGroup, android.view.View view, int i) {
    // Records without a user model ignore taps.
    UserModel u = adapter.getData().get(i).getUserModel();
      if(u!=null){
          PersonInfoActivity.start(activity,u.getUserId());
      }
  }


}
