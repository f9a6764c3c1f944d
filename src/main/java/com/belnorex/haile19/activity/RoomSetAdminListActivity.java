/*
 * Lets the user pick one room member to become admin. onCreate binds the views, sets up a header
 * whose more button reads as done, and wraps a RecyclerView using SetAdminAdapter in a
 * BGARefreshLayout, then starts a refresh. The refresh delegate asks RoomMemberListTask for the
 * current room's members. onMembersLoaded trims that list, resets checkedStates and passes the
 * list to the adapter. Tapping a row records selectedMember and marks only that position checked,
 * and more then sends a RoomAdminRequest for that member's user id.
 */
package com.belnorex.haile19.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.SetAdminAdapter;
import com.belnorex.haile19.enums.GroupMemberType;
import com.belnorex.haile19.model.GroupMemberModel;
import com.belnorex.haile19.task.RoomAdminRequest;
import com.belnorex.haile19.task.RoomMemberListTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomSetAdminListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener {


    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomSetAdminListActivity.class));
    }

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;
    private SetAdminAdapter adapter;
    /**
     * Maps list position to checked state and is passed to SetAdminAdapter. This activity rewrites
     * it on each load and each tap, then notifies the adapter.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();

    /**
     * Set only in onRVItemClick; nothing in this class clears it.
     */
    GroupMemberModel selectedMember;

    @OnClick({R.id.back, R.id.more})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                // Without a current room there is no group id to send, so the tap does nothing.
                if (AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroup() == null) {
                    return;
                }
                if (selectedMember != null) {
                    // Sends the group id, the selected member's user id and 1 as the permission
                    // value.
                    new RoomAdminRequest(this).setMemberPermission(
                            AppGlobals.currentRoom.getGroup().getGroupId(),
                            selectedMember.getUser().getUserId(), 1);
                } else {
                    // With no member selected, a toast asks the user to choose at least one.
                    showCustomToast("至少选择一个");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_admin_list);
        ButterKnife.bind(this);
        setupHeader();
        setupList();
    }

    private void setupHeader() {
        title_name.setText(getString(R.string.setting_admin));
        more.setText("完成");
        more.setVisibility(View.VISIBLE);
    }

    private void setupList() {
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder headerViewHolder = new BGAMoocStyleRefreshViewHolder(
                this, true);
        headerViewHolder
                .setOriginalImage(R.drawable.tab_1_n);
        headerViewHolder
                .setUltimateColor(R.color.theme_n);
        recyclerview_refresh
                .setRefreshViewHolder(headerViewHolder);
        // Load-more is hidden here, and the delegate also refuses load-more requests.
        recyclerview_refresh.setIsShowLoadingMoreView(false);
        // The adapter is built with the recycler view and the shared checkedStates map, and it is
        // attached only after the layout manager is set.
        adapter = new SetAdminAdapter(recyclerview, this, checkedStates);
        adapter.setOnRVItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);

        recyclerview_refresh.setIsShowLoadingMoreView(false);
        // The first load goes through the same delegate path as a manual pull.
        beginRefresh();
    }

    // pull to refresh: reload the member list
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroup() == null) {
            // Ending the refresh keeps the indicator from spinning when there is no room to query.
            endRefresh();
            return;
        }
        // Makes the same request as RoomSetAdminActivity.onResume: the group id, the owner's user
        // id and 0.
        new RoomMemberListTask(this).loadMembers(AppGlobals.currentRoom
                        .getGroup().getGroupId(), AppGlobals.currentRoom.getGroup().getUserId(),
                0);

    }

    // loading more is not supported
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    public void beginRefresh() {
        // The null check covers calls made while the views are not bound.
        if (recyclerview_refresh != null) {
            recyclerview_refresh
                    .beginRefreshing();
        }
    }

    public void onMembersLoaded(List<GroupMemberModel> list) {
        if (list != null) {
            // drop the first member and the current admin from the choices
            if (list.size() > 0) {
                // Index 0 is removed without checking its role. For example, [A, B(admin), C]
                // becomes [B, C] here and then [C] after the next loop.
                list.remove(0);
            }

            // Only the first ADMIN found is removed, and the break stops the loop right after
            // remove shifts the later indices.
            for (int i = 0; i < list.size(); i++) {
                GroupMemberModel model = list.get(i);
                if (model != null && model.getPermiss() == GroupMemberType.ADMIN.getType()) {
                    list.remove(i);
                    break;
                }
            }

            // Every position of the trimmed list is marked unchecked before the adapter receives
            // the list.
            for (int j = 0; j < list.size(); j++) {
                checkedStates.put(j, false);
            }
            adapter.setData(list);
        }
    }

    public void endRefresh() {
        // Stops both the refresh and the load-more indicators.
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh
                .endLoadingMore();
    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
        // getItem returns the member at the tapped position in the adapter's current data.
        selectedMember = adapter.getItem(position);
        // Earlier taps are reset in checkedStates, so only the last selected row looks checked.
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            entry.setValue(false);
        }
        checkedStates.put(position, true);
        // A full rebind lets both the cleared rows and the newly checked row redraw.
        adapter.notifyDataSetChanged();
    }
}
