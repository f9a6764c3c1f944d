/*
 * Shows a full-width sheet at the bottom of the screen with the room owner's actions for the voice
 * chat fragment. showDialog replaces any earlier sheet, inflates the layout, gives four rows one
 * shared click listener, and sets the window animation and position. A click first dismisses the
 * sheet, then acts by view id: close the room, show the fragment's emoji dialog, open admin
 * settings, or send a group request. Touching outside cancels it.
 */
package com.belnorex.haile19.dialog.room;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RoomSetAdminActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.task.GroupRequestTask;
import com.belnorex.haile19.task.RoomCloseTask;

/**房间拥有者的所有操作栏*/
public class RoomOwnBoxDialog {

	private Dialog dialog;
	BaseActivity activity;
	RoomVoiceChatFragment fragment;

	public RoomOwnBoxDialog(RoomVoiceChatFragment context) {
		this.fragment = context;
		// The fragment must be attached here, because the activity is taken from it once and used
		// for every later inflate and task.
		this.activity = (BaseActivity) context.getActivity();
	}

	public void showDialog() {
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}

		RelativeLayout contentView = (RelativeLayout) activity
				.getLayoutInflater().inflate(R.layout.dialog_room_box, null);
		initView(contentView);
		initData();

		dialog = new Dialog(activity, R.style.dialog_transparent);
		dialog.setContentView(contentView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// 调整dialog背景大小
		Window window = dialog.getWindow();
		// 设置窗口动画
		window.setWindowAnimations(R.style.DialogAnimation2);
		WindowManager.LayoutParams lp = window.getAttributes();

		lp.x = 0;
		// Offsetting by the full display height pushes the window down to the bottom edge.
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// Applies the changed position and size to the window.
		dialog.onWindowAttributesChanged(lp);

		// 设置是否点击对话框外边可以取消对话框
		dialog.setCanceledOnTouchOutside(true);

		dialog.show();
	}

	private void initView(RelativeLayout contentView) {
		contentView.findViewById(R.id.layout_1).setOnClickListener(clickListener);//关闭直播会话
		contentView.findViewById(R.id.layout_2).setOnClickListener(clickListener);//表情
		contentView.findViewById(R.id.layout_3).setOnClickListener(clickListener);//管理员设置
		contentView.findViewById(R.id.layout_6).setOnClickListener(clickListener);//关注群
	}

	private void initData() {

	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The sheet is dismissed first so it is gone before the chosen action opens other UI.
			dismiss();
			switch (v.getId()) {
			case R.id.layout_1://关闭直播会话
				// AppGlobals.currentRoom and its group must be set when this row or the
				// group-request row is tapped.
				new RoomCloseTask(activity).closeRoom(AppGlobals.currentRoom.getGroup()
						.getGroupId());
				break;
				
			case R.id.layout_3://管理员设置
				Context context = (Context) fragment.getContext();
				RoomSetAdminActivity.start(context);
				break;
			case R.id.layout_6://关注群
				new GroupRequestTask(activity).sendGroupRequest(AppGlobals.currentRoom.getGroup()
						.getGroupId());
				break;
			case R.id.layout_2://表情
				fragment.showEmojiDialog();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Keeps the dialog reference, so a later showDialog cancels this instance before building a
	 * new one.
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
