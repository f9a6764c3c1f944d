/*
 * Runs a room's chat panel, which has two tabs: group chat messages and the online member list.
 * initViews sets up the pull-to-refresh layout, both lists and the keyboard helper, and seeds the
 * message list from RoomActivity.groupChats plus an optional tip. initData reads the activity
 * field that initViews sets, fills the emoticon grid, starts a refresh that loads members, and
 * starts a GroupChatPresenter for the current room's group. Outgoing text and images are wrapped
 * in a GroupChatDo, serialized to JSON and sent through that presenter, and incoming ones arrive
 * in onMessageReceived2. onclick toggles the emoticon grid, the more panel, the layout_click
 * overlay and the soft keyboard.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.basic.android.common.net.NetworkUtil;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.EmoticonAdapter;
import com.belnorex.haile19.adapter.GroupChatAdapter;
import com.belnorex.haile19.adapter.OnlineMemberAdapter;
import com.belnorex.haile19.manager.ChatManager;
import com.belnorex.haile19.im.chat.GroupChatPresenter;
import com.belnorex.haile19.im.chat.GroupChatView;
import com.belnorex.haile19.activity.RoomActivity;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.GroupMemberModel;
import com.belnorex.haile19.model.chat.ChatTextDo;
import com.belnorex.haile19.model.room.GroupModel;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatImageDo;
import com.belnorex.haile19.model.room.group.GroupChatTextDo;
import com.belnorex.haile19.model.room.group.GroupChatUser;
import com.belnorex.haile19.task.ImageUploadRequest;
import com.belnorex.haile19.task.RoomMemberListTask;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.SmileUtils;
import com.belnorex.haile19.view.inputmethod.InputMethodHelper;
import com.belnorex.haile19.view.inputmethod.ResizeLayout;

import java.util.ArrayList;
import java.util.List;

public class RoomMsgChatFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, GroupChatView {
	public RoomActivity activity;
	private InputMethodHelper inputHelper;

	@Bind(R.id.tab_chat)
	TextView tab_chat;
	@Bind(R.id.tab_online)
	TextView tab_online;
	@Bind(R.id.layout_chat)
	View layout_chat;

	@Bind(R.id.gv_emoticon)
	GridView gv_emoticon;
	@Bind(R.id.recyclerview_refresh)
	BGARefreshLayout recyclerview_refresh;
	@Bind(R.id.list_online)
	RecyclerView list_online;
	@Bind(R.id.recyclerview_msg)
	RecyclerView recyclerview_msg;
	@Bind(R.id.layout_more)
	LinearLayout layout_more;
	@Bind(R.id.ed_content)
	EditText mEditTextContent;

	@Bind(R.id.layout_click)
	FrameLayout layout_click;
	@Bind(R.id.resizeLayout)
	ResizeLayout resizeLayout;

	OnlineMemberAdapter onlineAdapter;
	GroupChatAdapter msgAdapter;
	LinearLayoutManager msgLayoutManager;

	/**
	 * Read by appendMessage; while true, each appended message scrolls the list to its newest
	 * item.
	 */
	boolean autoScroll = true;

	cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener onlineItemClickListener = new RoomMsgChatMemberItemClickListener(this);

	@OnClick( { R.id.layout_click,
			R.id.tab_chat,
			R.id.tab_online,
			R.id.layout_snap,
			R.id.layout_photo,
			R.id.iv_emoticons_checked,
			R.id.ed_content,
			R.id.btn_send,
			R.id.btn_more })
	void onclick(View view) {
		switch (view.getId()) {
		case R.id.layout_click:
			hidePanels();
			break;
		case R.id.btn_send:

			// The text is trimmed first, so input made only of spaces is dropped silently, with no
			// toast.
			String content = mEditTextContent.getText().toString().trim();
			if (content.length() > 0) {
				// The network is checked only when there is text; when offline, a toast is shown
				// and the text stays in the field.
				boolean isConnected = NetworkUtil.isNetworkAvailable(activity);
				if (isConnected) {
					sendText(content);// 发送文字消息
				}else{
					activity.showCustomToast("网络异常,请检查你的网络");
				}
			}
			break;
		case R.id.ed_content:
			// Both panels are hidden before the keyboard opens, so the keyboard never shares the
			// space with the grid or the more panel.
			gv_emoticon.setVisibility(View.GONE);
			layout_more.setVisibility(View.GONE);
			inputHelper.showSoftInput(gv_emoticon);
			break;
		case R.id.btn_more:
			if(layout_more.getVisibility() == View.VISIBLE){
				layout_more.setVisibility(View.GONE);
				layout_click.setVisibility(View.GONE);
			}else{
				// With ADJUST_NOTHING the window no longer resizes for the keyboard, so hiding it
				// does not shift the layout under the panel that replaces it.
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
				inputHelper.hideKeyboard();
				gv_emoticon.setVisibility(View.GONE);
				layout_more.setVisibility(View.VISIBLE);
				// layout_click is shown together with the panel, and tapping it reaches the
				// layout_click case, which calls hidePanels.
				layout_click.setVisibility(View.VISIBLE);
			}
			
			break;
		case R.id.tab_chat:
			showChatTab();
			break;
		case R.id.tab_online:
			// Members are reloaded on every tap of this tab, including when the online list is
			// already showing.
			new RoomMemberListTask(this).loadMembers(AppGlobals.currentRoom.getGroup().getGroupId(), AppGlobals.currentRoom.getGroup().getUserId(), 0);

			// The tab is switched only while the member list is hidden, and the two tab
			// backgrounds swap to mark the online tab as selected.
			if (recyclerview_refresh.getVisibility() == View.GONE) {
				tab_chat.setBackgroundResource(R.drawable.bg_room_chat_tab_left_n);
				tab_online.setBackgroundResource(R.drawable.bg_room_chat_tab_right_p);
				layout_chat.setVisibility(View.GONE);
				recyclerview_refresh.setVisibility(View.VISIBLE);
			}
			hidePanels();
			break;
		case R.id.layout_photo:
			// Differs from layout_snap only in its second argument, and both share pictureListener
			// for the result.
			activity.showPictureDialog(null, 2, 1, 0, pictureListener);
			break;
		case R.id.layout_snap:
			activity.showPictureDialog(null, 1, 1, 0, pictureListener);
			break;
		case R.id.iv_emoticons_checked:
			// Works like the btn_more case with the roles swapped: the grid toggles and the more
			// panel is forced closed.
			if(gv_emoticon.getVisibility() == View.VISIBLE){
				gv_emoticon.setVisibility(View.GONE);
				layout_click.setVisibility(View.GONE);
			}else{
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
				inputHelper.hideKeyboard();
				layout_more.setVisibility(View.GONE);
				gv_emoticon.setVisibility(View.VISIBLE);
				layout_click.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	public RoomMsgChatFragment() {
		super(R.layout.fragment_room_msgchat);
	}

	@Override
	protected void initViews() {
		// The cast means this fragment may only be hosted by RoomActivity; any other host throws
		// ClassCastException here.
		activity = (RoomActivity) getActivity();
		// ADJUST_RESIZE lets the layout shrink for the keyboard, and the panel toggles in onclick
		// later switch the mode to ADJUST_NOTHING.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Setting the delegate makes beginRefreshing, called from endRefresh, reach
		// onBGARefreshLayoutBeginRefreshing and load members.
		recyclerview_refresh.setDelegate(this);
		BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(
				activity, true);
		refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
		refreshViewHolder.setUltimateColor(R.color.theme_n);
		recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
		// Load-more is hidden, which matches onBGARefreshLayoutBeginLoadingMore returning false.
		recyclerview_refresh.setIsShowLoadingMoreView(false);

		onlineAdapter = new OnlineMemberAdapter(list_online, activity);
		LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
		list_online.setLayoutManager(manager);
		list_online.setAdapter(onlineAdapter);
		onlineAdapter.setOnRVItemClickListener(onlineItemClickListener);

		msgAdapter = new GroupChatAdapter(recyclerview_msg, activity);
		msgLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
		recyclerview_msg.setLayoutManager(msgLayoutManager);
		recyclerview_msg.setAdapter(msgAdapter);

		// A copy, so adding the tip below leaves RoomActivity.groupChats unchanged.
		List<GroupChatDo> chats = new ArrayList<>(RoomActivity.groupChats);
		// The tip is a local TEXT message with user id 1L and a JSON ChatTextDo body. The voice
		// chat fragment receives it as well.
		if (MCUtil.shouldShowRoomTips()) {
			GroupChatDo chatDo = new GroupChatDo();
			GroupChatUser user = new GroupChatUser();
			user.setUserId(1L);
			chatDo.setUser(user);
			chatDo.setType(ChatType.TEXT.getType());
			ChatTextDo textDo = new ChatTextDo();
			textDo.setText(activity.getString(R.string.room_activity_tips));
			chatDo.setBody(JsonUtil.Object2Json(textDo));
			chats.add(chatDo);
			activity.getVoiceChatFragment().onMessageReceived2(chatDo);
		}
		msgAdapter.setData(chats);

		// Posted to run 200 ms later, after this method returns and after setData above.
		recyclerview_msg.postDelayed(new RoomMsgChatScrollToBottomRunnable(this), 200);
		recyclerview_msg.addOnScrollListener(new RoomMsgChatScrollListener(this));

		inputHelper = new InputMethodHelper(activity, resizeLayout);
		inputHelper.setSoftKeyboardListener(new RoomMsgChatKeyboardListener(this));
	}

	@Override
	protected void initData() {
		setupEmoticons();
		// Starts a refresh, which through the delegate set in initViews loads the member list when
		// the fragment starts.
		endRefresh();

		if (AppGlobals.currentRoom != null) {
			GroupModel groupModel = AppGlobals.currentRoom.getGroup();
			if (groupModel != null) {
				// chatManager exists only when currentRoom and its group are non-null, and
				// sendText and sendImage rely on it. The group id is turned into a String by
				// concatenation.
				chatManager = new GroupChatPresenter(this, groupModel.getGroupId() + "", TIMConversationType.Group);
				chatManager.start();
			}
			if (AppGlobals.currentRoom.getUser() != null) {

			}
		}
	}

	public void showChatTab() {
		// Acts only while the chat layout is hidden, so repeated calls leave the tabs unchanged.
		if (layout_chat.getVisibility() == View.GONE) {
			tab_chat.setBackgroundResource(R.drawable.bg_room_chat_tab_left_p);
			tab_online.setBackgroundResource(R.drawable.bg_room_chat_tab_right_n);
			layout_chat.setVisibility(View.VISIBLE);
			recyclerview_refresh.setVisibility(View.GONE);
		}
	}

	public void endRefresh() {
		// The null check lets this run before the views are bound without failing.
		if (recyclerview_refresh != null)
			recyclerview_refresh.beginRefreshing();
	}

    public void hidePanels() {
        // isShown also requires every ancestor to be visible, so a panel hidden only through its
        // parent is left as it is. The keyboard is hidden in every case.
        if (layout_click.isShown()) {
			layout_click.setVisibility(View.GONE);
        }
        if (gv_emoticon.isShown()) {
			gv_emoticon.setVisibility(View.GONE);
        }
        if (layout_more.isShown()) {
			layout_more.setVisibility(View.GONE);
        }
		inputHelper.hideKeyboard();
	}

	// =========================================================================================群组聊天服务
	private GroupChatPresenter chatManager;

	/** 创建用户 */
	private GroupChatUser createCurrentUser() {
		GroupChatUser groupChatUser = new GroupChatUser();
		// Each field is read from AppGlobals.getCurrentUser() on its own, so a current user must
		// exist before any message is sent.
		groupChatUser.setUserId(AppGlobals.getCurrentUser().getUserId());
		groupChatUser.setNick(AppGlobals.getCurrentUser().getNick());
		groupChatUser.setFace(AppGlobals.getCurrentUser().getFace());
		groupChatUser.setSex(AppGlobals.getCurrentUser().getSex());
		groupChatUser.setLevelPrivilegeModel(AppGlobals.getLevelPrivilege());
		return groupChatUser;
	}

	/** 发送文字聊天 */
	private void sendText(String text) {
		GroupChatDo groupChatDo = new GroupChatDo();
		groupChatDo.setUser(createCurrentUser());
		groupChatDo.setType(ChatType.TEXT.getType());
		GroupChatTextDo chatDo = new GroupChatTextDo();
		chatDo.setText(text);
		groupChatDo.setBody(chatDo);
		// The whole GroupChatDo, including the sender and the body, becomes one JSON string that
		// serves as the custom message's content.
		String content = JsonUtil.Object2Json(groupChatDo);
		TIMMessage timMessage = ChatManager.getInstance().createCustomMessage(content);
		if (timMessage != null) {
			chatManager.sendMessage(timMessage);
			// The input is cleared only when a message was built; if createCustomMessage returns null the
			// text stays for another try.
			mEditTextContent.setText("");
		}
	}

	/**
	 * The name says web page, but the call hands the local path to ImageUploadRequest, which
	 * sends the picture by its URL (RoomActivity.sendChatMessage) once uploaded.
	 */
	void openWebPage(String url) {
		new ImageUploadRequest(activity).upload(url, 0);
	}

	/** 发送图片 */
	public void sendImage(String url) {
		// Builds the same wrapper as sendText but with the IMAGE type and the image URL as the
		// body. It has no input field to clear.
		GroupChatDo groupChatDo = new GroupChatDo();
		groupChatDo.setUser(createCurrentUser());
		groupChatDo.setType(ChatType.IMAGE.getType());
		GroupChatImageDo chatDo = new GroupChatImageDo();
		chatDo.setImgUrl(url);
		groupChatDo.setBody(chatDo);
		String content = JsonUtil.Object2Json(groupChatDo);
		TIMMessage timMessage = ChatManager.getInstance().createCustomMessage(content);
		if (timMessage != null) {
			chatManager.sendMessage(timMessage);
		}
	}

	/** 添加消息到列表 */
	private void appendMessage(GroupChatDo chat) {
		// A null chat is ignored and the list stays unchanged.
		if (chat != null) {
			msgAdapter.addLastItem(chat);
			if (autoScroll) {
				// Scrolls to the last index, for example position 9 when the adapter holds 10
				// items.
				msgLayoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
			}
		}
	}

	/** 显示在线用户 */
	public void showOnlineMembers(List<GroupMemberModel> data) {
		// A null or empty result returns early, so the previous member list and person count stay
		// on screen.
		if (data == null || data.size() <= 0) {
			return;
		}
		// The first member's user id is compared with the group owner's id, and each object on
		// that path is null-checked first.
		if (data.get(0) != null && AppGlobals.currentRoom != null && data.get(0).getUser() != null && AppGlobals.currentRoom.getGroup() != null) {
			// The host-left label is hidden only when the first member returned is the group's owner.
			activity.getVoiceChatFragment().setHostLeave(data.get(0).getUser().getUserId() == AppGlobals.currentRoom.getGroup().getUserId());
		}
		onlineAdapter.setData(data);
		// The person count equals the size of the returned list, for example 25 for 25 members.
		activity.setPersonCount(data.size());
	}

	public void finishRefreshing() {
		// Both the refresh and the load-more states are ended, whichever of them is active.
		recyclerview_refresh.endRefreshing();
		recyclerview_refresh.endLoadingMore();
	}

	@Override
	protected void onFragmentVisible() {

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
		if (chatManager != null) {
			// The presenter is stopped in onDestroy rather than onDestroyView, so it keeps running
			// while only the view is torn down.
			chatManager.stop();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	// =============================================================================聊天界面操作

	/** 表情 */
	private void setupEmoticons() {
		// The grid shows names dd_1 to dd_N, where N is SmileUtils.getSmileCount().
		EmoticonAdapter adapter = new EmoticonAdapter(activity, 1, buildEmoticonNames(SmileUtils.getSmileCount()));
		gv_emoticon.setAdapter(adapter);
		gv_emoticon.setOnItemClickListener(new RoomMsgChatEmoticonItemClickListener(this, adapter));
	}

	/** 生成表情名称列表 */
	public List<String> buildEmoticonNames(int count) {
		List<String> ems = new ArrayList<>();
		// A count of 3 gives dd_1, dd_2, dd_3, and a count of 0 or less gives an empty list.
		for (int i = 1; i <= count; i++) {
			String str = "dd_" + i;
			ems.add(str);
		}
		return ems;
	}

	@Override
	public void onMessageReceived2(GroupChatDo data) {
		// A null message is the signal to redraw the whole list without adding an item.
		if (data == null) {
			// 重新刷新数据
			msgAdapter.notifyDataSetChanged();
		} else {
			// If getType returns null the message is dropped. TEXT, IMAGE, SUPERTEXT and GIFT are
			// appended, and every other type is ignored.
			ChatType chatType = ChatType.getType(data.getType());
			if (chatType != null) {
				switch (chatType) {
				case TEXT:
					appendMessage(data);
					break;
				case IMAGE:
				case SUPERTEXT:
				case GIFT:
					appendMessage(data);
					break;
				default:
					break;
				}
			}
		}
	}

	/** 刷新在线成员列表 */
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// Unlike the tab_online click, this path loads members only when the room and its group
		// are non-null.
		if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null)
			new RoomMemberListTask(this).loadMembers(AppGlobals.currentRoom.getGroup().getGroupId(), AppGlobals.currentRoom.getGroup().getUserId(), 0);
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		return false;
	}

	@Override
	public void onSendError(int code, String msg, TIMMessage message) {

	}

	/**
	 * Created together with the fragment and handed to showPictureDialog by both the snap and the
	 * photo click.
	 */
	private com.luck.picture.lib.model.PictureConfig.OnSelectResultCallback pictureListener = new RoomMsgChatPictureSelectCallback(this);
}
