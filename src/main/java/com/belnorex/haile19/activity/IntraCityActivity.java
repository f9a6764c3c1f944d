/*
 * Lists nearby users in pages, filtered by sex, and opens a user's group room when the user is
 * tapped. beginRefresh starts the refresh layout's refresh, whose callback resets page to 1 and
 * asks IntraCityLoader for load type 1, while load-more asks for the current page with type 2.
 * Results come back through onUsersLoaded and endRefreshing. The filter starts as the sex opposite
 * the current user's and can be changed from an action sheet, where each choice starts a fresh
 * refresh. One loader is created on first use and reused for every request.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemChildTouchListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.IntraCityAdapter;
import com.belnorex.haile19.dialog.ActionSheetDialog;
import com.belnorex.haile19.model.IntraCityModel;
import com.belnorex.haile19.task.IntraCityLoader;

import java.util.List;

public class IntraCityActivity extends BaseActivity implements BGAOnRVItemChildTouchListener, BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate{

    private IntraCityAdapter adapter;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_intra_city)
    RecyclerView recyclerview_intra_city;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.more)
    TextView more;

    /**
     * Sex codes, compared with the current user's sex and sent as the filter; sexAll is the value
     * sent for the all-sexes choice.
     */
    private final int sexAll = 0;
    private final int sexMale = 1;
    private final int sexFemale = 2;
    /**
     * Initial filter value; initViews overwrites it from the current user's sex before the first
     * load.
     */
    int sexFilter = 1;
    /**
     * The page the next request asks for: reset to 1 on each refresh and increased by one after
     * each non-empty result.
     */
    private int page = 1;

    IntraCityLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intra_city);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        title_name.setText("附近的人");
        more.setVisibility(View.VISIBLE);
        more.setBackgroundResource(R.drawable.btn_more_selector);
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);

        recyclerview_refresh.setIsShowLoadingMoreView(false);

        adapter = new IntraCityAdapter(recyclerview_intra_city,this);
        // Item taps are routed back to onRVItemClick on this activity.
        adapter.setOnRVItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview_intra_city.setLayoutManager(layoutManager);
        recyclerview_intra_city.setAdapter(adapter);

        // Example: a current user with sex 1 gets filter 2; any other sex value, including 2 or 0,
        // gets filter 1.
        sexFilter = (AppGlobals.getCurrentUser().getSex()==sexMale)?sexFemale:sexMale;
        // The first load is started through the refresh layout, so it follows the same
        // onBGARefreshLayoutBeginRefreshing path as every later refresh.
        beginRefresh();
    }

    final void beginRefresh() {
        // The call is skipped while the layout field is null, as it is before binding.
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }

    @OnClick({R.id.back,R.id.more})
    public void Onclick(View view){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                new ActionSheetDialog(this).builder()
                        .addSheetItem("只看男生", ActionSheetDialog.SheetItemColor.Black,new ActionSheetDialog.OnSheetItemClickListener(){

                            @Override
                            public void onClick(int which) {
                                // Each sheet choice only sets the filter and restarts from the
                                // first page through the refresh layout.
                                sexFilter = sexMale;
                                beginRefresh();
                            }
                        })
                        .addSheetItem("只看女生", ActionSheetDialog.SheetItemColor.Black,new ActionSheetDialog.OnSheetItemClickListener(){

                            @Override
                            public void onClick(int which) {
                                sexFilter = sexFemale;
                                beginRefresh();
                            }
                        })
                        .addSheetItem("全部性别", ActionSheetDialog.SheetItemColor.Black,new ActionSheetDialog.OnSheetItemClickListener(){

                            @Override
                            public void onClick(int which) {
                                sexFilter = sexAll;
                                beginRefresh();
                            }
                        })
                        .show();
                break;
        }
    }
    public void endRefreshing(){
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    /**
     * Unlike a type 1 check, only load type 2 appends here; any other non-empty load clears the
     * list and sets the new users. An empty result clears the list only for type 1 and leaves page
     * unchanged, so the next load-more repeats the same page.
     */
    public void onUsersLoaded(List<IntraCityModel> users,int loadType){
        if(users!=null&&users.size()>0){
            page++;
            if(loadType==2){
                adapter.addMoreData(users);
            }else{
                adapter.clear();
                adapter.setData(users);
            }
        }else{
            if(loadType==1){
                adapter.clear();
            }
        }

    }

    @Override
    public boolean onRvItemChildTouch(BGARecyclerViewHolder helper, View clickedView, MotionEvent motionEvent) {
        // Returning false leaves child touches to their normal handling.
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The activity group id takes priority over the group id, and a user with neither positive
        // gets a toast. For example, activityGroupId 0 and groupId 12 enter room 12.
        IntraCityModel user = adapter.getItem(position);
        if(user!=null){
            if(user.getActivityGroupId()>0){
                MCApplication.getInstance().enterGroupRoom(this,user.getActivityGroupId(),"");
            }else if(user.getGroupId()>0){
                MCApplication.getInstance().enterGroupRoom(this,user.getGroupId(),"");
            }else{
                showCustomToast("该用户未创建房间");
            }
        }

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always asks for the first page, and load type 1 tells onUsersLoaded to replace
        // the list.
        page = 1;
        requestUsers(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true holds the layout's load-more state; the loader reports completion
        // through endRefreshing.
        requestUsers(2);
        return true;
    }

    private void requestUsers(int lodType){
        // The loader is created on the first request and kept for all later ones.
        if(loader==null){
            loader = new IntraCityLoader(this);
        }
        loader.loadUsers(sexFilter,page,lodType);
    }
}
