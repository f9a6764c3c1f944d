/*
 * Binds group members into item_set_admin rows, each with a circular avatar, a nickname and a
 * check box. The check state comes from the caller's checkedMap, keyed by list position. The map
 * is only read here, so the caller owns toggling it and must keep an entry for every bound
 * position. Members without a user leave the row unchanged.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.GroupMemberModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

import java.util.Map;

public class SetAdminAdapter extends BGARecyclerViewAdapter<GroupMemberModel> {

	private BaseActivity activity;
	private Map<Integer, Boolean> checkedMap;

	public SetAdminAdapter(RecyclerView recyclerView, BaseActivity activity,
						   Map<Integer, Boolean> checkedMap) {
		super(recyclerView, R.layout.item_set_admin);
		this.activity = activity;
		this.checkedMap = checkedMap;
	}

	protected void bindMember(BGAViewHolderHelper helper, int position,
							  GroupMemberModel member) {
		UserModel user = member.getUser();
		if (user != null) {
			GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity),
					user.getFace(), helper.getImageView(R.id.iv_head),
					MCUtil.getDefaultHead(user.getSex()));
			// A missing map entry for this position makes booleanValue throw, which is why every
			// position needs an entry.
			helper.setText(R.id.tv_nick, user.getNick()).setChecked(R.id.check_recharge,
					checkedMap.get(position).booleanValue());
		}
	}

	@Override
	protected void fillData(BGAViewHolderHelper q, int i, GroupMemberModel o) {
		bindMember(q,i,o);
	}
}
