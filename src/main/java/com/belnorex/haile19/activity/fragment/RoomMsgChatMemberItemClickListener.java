/*
 * Opens the profile page of a member tapped in the online member list, using the user id from the
 * adapter's GroupMemberModel.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.model.GroupMemberModel;

class RoomMsgChatMemberItemClickListener implements BGAOnRVItemClickListener {
  final RoomMsgChatFragment fragment;

  RoomMsgChatMemberItemClickListener(RoomMsgChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    // A position of -1 is skipped before the adapter is read. Models with no user are ignored too,
    // so nothing opens.
    if (position != -1) {
      GroupMemberModel model = fragment.onlineAdapter.getItem(position);
      if (model != null && model.getUser() != null) {
        PersonInfoActivity.start(fragment.activity, model.getUser().getUserId());
      }
    }
  }
}
