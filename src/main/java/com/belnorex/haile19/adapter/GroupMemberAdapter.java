/*
 * Supplies GroupMemberModel items to a RecyclerView using the item_music_search row layout, with
 * every bind routed from fillData to bindGroupMember.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.GroupMemberModel;

public class GroupMemberAdapter extends BGARecyclerViewAdapter<GroupMemberModel> {
    private BaseActivity activity;

    public GroupMemberAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_music_search);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupMemberModel model) {
        bindGroupMember(helper, position, model);
    }

    /**
     * Protected so a subclass can override it; as written it sets no views, so rows keep the
     * layout's inflated content.
     */
    protected void bindGroupMember(BGAViewHolderHelper helper, int position, GroupMemberModel model) {

    }
}
