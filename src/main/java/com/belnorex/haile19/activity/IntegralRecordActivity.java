/*
 * Shows a paged list of integral records filtered by record type, with a type menu that the
 * selector text opens and closes. Choosing a type sets recordType, closes the menu and calls
 * requestRecords, which resets page to 1 and asks IntegralRecordLoader for load type 1. Scrolling
 * to the end asks for the current page with load type 2. Results come back through
 * onRecordsLoaded, which advances page after every non-empty result. Pull-down refresh is turned
 * off, so only a type choice restarts the list.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.IntegralRecordAdapter;
import com.belnorex.haile19.model.IntegralRecord;
import com.belnorex.haile19.task.IntegralRecordLoader;

import java.util.List;

public class IntegralRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Keeps this activity as the Context passed to the refresh header and the layout manager in
     * initViews.
     */
    private BaseActivity activity;
    /**
     * Record type codes sent to the loader; recordType holds the one in effect and starts at the
     * all-records value 0.
     */
    private int allType = 0;
    private int withdrawType = 5;
    private int phoneType = 7;
    private int giftType = 3;
    private int chatType = 8;
    private int recordType = 0;
    /**
     * page is the page the next request asks for. requestRecords sets it to 1, and each non-empty
     * result adds one, so after a first non-empty load a load-more asks for page 2.
     */
    private int page = 1;
    private int pageSize = 20;

    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;
    @Bind(R.id.img_showmenu)
    ImageView menuLogo;
    @Bind(R.id.view_shadow)
    View shadow;
    @Bind(R.id.title_name)
    TextView titleTv;
    @Bind(R.id.tv_check_selector_type)
    TextView selectorTv;
    @Bind(R.id.ll_other_type)
    LinearLayout otherLl;


    /**
     * Tracks whether the type menu and its shadow are showing; the toggle flips it and every
     * filter choice sets it back to false.
     */
    boolean menuOpen = false;
    IntegralRecordAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record);
        activity = this;
        ButterKnife.bind(this);

        initViews();
        // Runs after initViews because onRecordsLoaded writes into the adapter created there.
        loadInitialData();
    }

    private void loadInitialData(){
        requestRecords();
    }

    private void requestRecords(){
        // Resetting page makes a type change always start from the first page, and load type 1
        // makes onRecordsLoaded replace the list rather than append to it.
        page = 1;
        new IntegralRecordLoader(this).loadRecords(recordType,page,pageSize,1);
    }

    private void initViews(){
        titleTv.setText("积分收益");
        recyclerview_refresh.setDelegate(this);
        // Sets up the refresh header's image and colour; it still matters for the load-more state
        // even with pull-down disabled.
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(activity, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        /**Set disabled pullRefresh*/
        recyclerview_refresh.setPullDownRefreshEnable(false);


        // The adapter is kept in a field so that clearRecords and onRecordsLoaded can set, append
        // or clear its data.
        adapter = new IntegralRecordAdapter(recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.back,R.id.tv_check_selector_type
            ,R.id.tv_all_integral_record,R.id.tv_tixian
            ,R.id.tv_dianhua,R.id.tv_gift
            ,R.id.tv_chat})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_check_selector_type:
                // Opening shows the shadow and the menu and swaps the icon to show_menu; closing
                // reverses all three so the view state matches menuOpen.
                if(menuOpen){
                    shadow.setVisibility(View.GONE);
                    otherLl.setVisibility(View.GONE);
                    menuLogo.setImageResource(R.drawable.hide_menu);
                    menuOpen = false;
                }else{
                    shadow.setVisibility(View.VISIBLE);
                    otherLl.setVisibility(View.VISIBLE);
                    menuLogo.setImageResource(R.drawable.show_menu);
                    menuOpen = true;
                }
                break;
            case R.id.tv_all_integral_record:
                // Each filter case repeats the closing steps of the toggle before reloading, so
                // the menu is shut and the icon reset whichever state it was in.
                recordType = allType;
                selectorTv.setText("全部积分记录");
                shadow.setVisibility(View.GONE);
                otherLl.setVisibility(View.GONE);
                menuLogo.setImageResource(R.drawable.hide_menu);
                menuOpen = false;
                requestRecords();
                break;
            case R.id.tv_tixian:
                recordType = withdrawType;
                selectorTv.setText("支出-提现");
                shadow.setVisibility(View.GONE);
                otherLl.setVisibility(View.GONE);
                menuLogo.setImageResource(R.drawable.hide_menu);
                menuOpen = false;
                requestRecords();
                break;
            case R.id.tv_dianhua:
                recordType = phoneType;
                selectorTv.setText("收入-电话呼叫");
                shadow.setVisibility(View.GONE);
                otherLl.setVisibility(View.GONE);
                menuLogo.setImageResource(R.drawable.hide_menu);
                menuOpen = false;
                requestRecords();
                break;
            case R.id.tv_gift:
                recordType = giftType;
                selectorTv.setText("收入-礼物");
                shadow.setVisibility(View.GONE);
                otherLl.setVisibility(View.GONE);
                menuLogo.setImageResource(R.drawable.hide_menu);
                menuOpen = false;
                requestRecords();
                break;
            case R.id.tv_chat:
                recordType = chatType;
                selectorTv.setText("收入-文字聊天");
                shadow.setVisibility(View.GONE);
                otherLl.setVisibility(View.GONE);
                menuLogo.setImageResource(R.drawable.hide_menu);
                menuOpen = false;
                requestRecords();
                break;

        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //不处理
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests the current page with load type 2 so results are appended. Returning true
        // holds the layout's load-more state until endRefreshing.
        new IntegralRecordLoader(this).loadRecords(recordType,page,pageSize,2);
        return true;
    }

    /**
     * Ends both the refresh state and the load-more state, so a single call covers either kind of
     * load.
     */
    public void endRefreshing(){
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    public void clearRecords(){
        adapter.clear();
    }

    /**
     * For a non-empty result, page goes up by one; load type 1 clears the list and sets the new
     * records, and any other type appends them. For an empty result, load type 1 clears the list
     * and any other type leaves it as it is. page is not changed, so the next load-more asks for
     * the same page again. For example, choosing withdrawals with no records gives an empty list
     * with page still 1.
     */
    public void onRecordsLoaded(List<IntegralRecord> records,int loeadType){
        if(records!=null&&records.size()>0){

            page++;
            Log.d("Page","page=============================="+page);
            if(loeadType!=1){
                adapter.addMoreData(records);
            }else{
                adapter.clear();
                adapter.setData(records);
            }
        }else{
            if(loeadType==1){
                adapter.clear();
            }

        }
    }

}
