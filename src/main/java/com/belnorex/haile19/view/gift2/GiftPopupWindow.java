/*
 * Implements the send-gift popup for a voice chat room. The constructor inflates the layout, binds
 * views, then loads gifts from the JSON cached under SpKey.GIFT_LIST or through a GiftListRequest
 * whose outcome onGiftsLoaded handles. Gifts are split into pages of a 5-by-2 grid inside a
 * ViewPager. Package-private fields (the two sub-lists, count label, selected index and view, seat
 * adapter) are shared state that the companion listener classes read and write directly. The give
 * button combines the selected gift, count and target user into a GiftSendRequest and closes the
 * popup.
 */
package com.belnorex.haile19.view.gift2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RechargeActivity;
import com.belnorex.haile19.activity.fragment.RoomVoiceChatFragment;
import com.belnorex.haile19.model.GiftModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.task.GiftListRequest;
import com.belnorex.haile19.task.GiftSendRequest;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.PropertiesUtil.SpKey;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.view.gift.adapter.GiftGridAdapter;
import com.belnorex.haile19.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 送礼物弹出框
 *
 */
@SuppressLint("InflateParams")
public class GiftPopupWindow extends PopupWindow implements View.OnClickListener {
	RoomVoiceChatFragment fragment;
	private View contentView;
	private final int columns = 5;
	private final int rows = 2;
	ViewPager giftPager;
	TextView loadFailView;
	ListView giveList;
	ListView numberList;
	ProgressBar loadingProgress;
	private TextView goldView;
	TextView toGiveNameView;
	TextView countView;
	/**
	 * Quantity to send. It starts at 1 and is replaced by GiftNumberItemClickListener.
	 */
	int giftCount = 1;
	/**
	 * Index into gifts of the chosen gift, or -1 while nothing is chosen; btn_give refuses to send
	 * at -1.
	 */
	int selectedIndex = -1;
	View selectedView = null;

	private List<GiftModel> gifts;
	/**
	 * The default recipient is the room's user, read at construction, so AppGlobals.currentRoom
	 * must already be set.
	 */
	private UserModel user = AppGlobals.currentRoom.getUser();
	private View anchorView;
	GiftSeatAdapter seatAdapter = null;
	

	public GiftPopupWindow(RoomVoiceChatFragment fragment) {
		this.fragment = fragment;
		LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popwindow_room_gift, null);
		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		// A non-null background, here fully transparent, is what lets an outside-touchable
		// PopupWindow close on outside taps on older platform versions.
		ColorDrawable dw = new ColorDrawable(0);
		setBackgroundDrawable(dw);
		setAnimationStyle(R.style.mypopwindow_anim_style);
		setOnDismissListener(new GiftPopupDismissListener(this, fragment));

		// Views must be bound before loadGifts, which uses them at once.
		bindViews(contentView);
		loadGifts();
	}

	private void bindViews(View view) {
		loadingProgress = (ProgressBar) view.findViewById(R.id.gift_loading_progress);
		loadFailView = (TextView) view.findViewById(R.id.tv_loading_fail);
		giftPager = (ViewPager) view.findViewById(R.id.gift_pager);
		giveList = (ListView) view.findViewById(R.id.list_give);
		numberList = (ListView) view.findViewById(R.id.list_number);
		goldView = (TextView) view.findViewById(R.id.tv_gold);
		toGiveNameView = (TextView) view.findViewById(R.id.tv_to_give_name);
		countView = (TextView) view.findViewById(R.id.tv_count);
		
		loadFailView.setOnClickListener(this);
		view.findViewById(R.id.btn_give).setOnClickListener(this);
		view.findViewById(R.id.layout_give).setOnClickListener(this);
		view.findViewById(R.id.layout_give_number).setOnClickListener(this);
		// Several registered areas have no case in onClick. Their clicks still close an open
		// sub-list through onClick's first check.
		view.findViewById(R.id.layout_top_null).setOnClickListener(this);
		view.findViewById(R.id.layout_recharge).setOnClickListener(this);
		view.findViewById(R.id.btn_recharge).setOnClickListener(this);
		view.findViewById(R.id.layout_send).setOnClickListener(this);
	}

	/** 设置赠送礼物的目标用户，为空时保持不变
	 */
	public void setUser(UserModel user){
		if(user != null){
			this.user = user;
			setTargetUser(this.user);
		}
	}
	
	private void loadGifts() {
		setTargetUser(user);
		// The balance label shows AppGlobals.lastRefreshTime, the same value btn_give compares the
		// cost against.
		goldView.setText(""+AppGlobals.lastRefreshTime);
		giveList.setVisibility(View.GONE);
		numberList.setVisibility(View.GONE);

		giftPager.setOnTouchListener(new GiftListTouchListener(this));

		// A non-blank cached list skips the request. Otherwise the pager stays empty until
		// onGiftsLoaded gets a result.
		if (StringUtil.isNotBlank(PropertiesUtil.getInstance().getString(SpKey.GIFT_LIST, null))) {
			gifts = JsonUtil.Json2List(PropertiesUtil.getInstance().getString(SpKey.GIFT_LIST, ""), GiftModel.class);
			loadingProgress.setVisibility(View.GONE);
			setupPager();
		} else {
			// 请求礼物列表
			new GiftListRequest(this).request();
		}

		giveList.setOnItemClickListener(new GiftSeatItemClickListener(this));

		numberList.setOnItemClickListener(new GiftNumberItemClickListener(this));
	}

	private void setupPager() {
		List<View> list = new ArrayList<View>();
		// Requires gifts to be non-null; an empty list yields zero pages and an empty pager.
		for (int i = 0; i < pageCount(columns, rows); i++) {
			list.add(createGridPage(columns, rows, i));
		}
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(list);
		giftPager.setAdapter(pagerAdapter);
	}
	
	/** 创建每页的礼物 GridView
	 */
	private View createGridPage(int columns, int rows, int page){
		LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.room_gift_gridview, null);
		GridView gv = (GridView) view.findViewById(R.id.room_gift_gv);
		List<GiftModel> subList = new ArrayList<GiftModel>();
		// Example with 23 gifts and 10 per page: page 2 gets start 20 and end min(30, 23) = 23, so
		// the last page holds 3 gifts.
		int start = page*(columns*rows);
		int end = (columns*rows)*(page+1) > gifts.size() ? gifts.size() : columns*rows*(page+1);
		// Copying into a new list keeps the adapter from holding a subList view that is backed by
		// gifts.
		subList.addAll(gifts.subList(start, end));
		GiftGridAdapter adapter = new GiftGridAdapter(subList, this, page, new GiftPageItemListener(this));
		gv.setAdapter(adapter);
		gv.setNumColumns(columns);
		return gv;
	}

	private int pageCount(int columns, int rows) {
		int total = gifts.size();
		// Ceiling division: 20 gifts give 2 pages, 23 give 2 + 1 = 3.
		int count = total % (columns * rows) == 0 ? total / (columns * rows) : total / (columns * rows) + 1;
		return count;
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
	}

	public void showAtAnchor(View anchor) {
		// Calling this again while the popup is showing closes it, so one control both opens and
		// closes it.
		if (!this.isShowing()) {
			// 以下拉方式显示popupwindow
			showAsDropDown(anchor, 0, -ScreenUtil.dip2px(fragment.getActivity(), 311.5f));
			anchorView = anchor;
		} else {
			this.dismiss();
		}
	}

	private void toggleSubPanel(int panel) {
		// An open sub-list is closed instead of switching panels, so the two lists are never shown
		// together.
		if (numberList.getVisibility() == View.VISIBLE || giveList.getVisibility() == View.VISIBLE) {
			numberList.setVisibility(View.GONE);
			giveList.setVisibility(View.GONE);
		} else {
			switch (panel) {
			case 0: // 给谁
				// The recipient list needs the room user and seats. Without them a toast appears
				// and nothing opens.
				if (AppGlobals.currentRoom == null || AppGlobals.currentRoom.getUser() == null || AppGlobals.currentRoom.getGroupSeats() == null ) {
					getActivity().showToast("获取信息异常");
					return;
				}
				// Kept in seatAdapter because GiftSeatItemClickListener reads rows back from it by
				// position.
				seatAdapter = new GiftSeatAdapter(this);
				giveList.setAdapter(seatAdapter);
				giveList.setVisibility(View.VISIBLE);
				break;
			case 1: // 多少个
				numberList.setAdapter(new GiftNumberAdapter(this));
				numberList.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	public void setTargetUser(UserModel user) {
		// Choosing a recipient closes the recipient list. A null user is stored but leaves the
		// name label as it was, and later blocks sending.
		giveList.setVisibility(View.GONE);
		this.user = user;
		if (this.user != null) {
			toGiveNameView.setText("" + this.user.getNick());
		}
	}

	@Override
	public void onClick(View v) {
		// While either sub-list is open, any click only closes it, so the next tap performs the
		// action.
		if (giveList.getVisibility() == View.VISIBLE || numberList.getVisibility() == View.VISIBLE) {
			giveList.setVisibility(View.GONE);
			numberList.setVisibility(View.GONE);
			return;
		}
		switch (v.getId()) {
		case R.id.tv_loading_fail: // 加载失败,重新加载
			loadFailView.setVisibility(View.GONE);
			loadingProgress.setVisibility(View.VISIBLE);
			new GiftListRequest(this).request();
			break;
		case R.id.layout_give: // 给谁
			toggleSubPanel(0);
			break;
		case R.id.layout_give_number: // 多少个
			toggleSubPanel(1);
			break;
		case R.id.btn_give: // 点击赠送
			if (selectedIndex == -1) {
				((BaseActivity) fragment.getActivity()).showCustomToast("请选择礼物");
				return;
			}
			// The long cast keeps the product in long arithmetic. For example, 300,000 gold times
			// 10,000 is 3,000,000,000, which would overflow int.
			long amount = gifts.get(selectedIndex).getGold() * (long) giftCount;
			// Checks run in order: a gift is chosen, the cost is within
			// AppGlobals.lastRefreshTime, then a recipient is set. The first failure shows a toast
			// and keeps the popup open.
			if (amount > AppGlobals.lastRefreshTime) {
				((BaseActivity) fragment.getActivity()).showCustomToast("余额不足请充值");
				return;
			}
			if (user == null) {
				((BaseActivity) fragment.getActivity()).showCustomToast("请选择赠送对象");
				return;
			}
			Log.d("GIFT", user.getUserId() + "-----" + AppGlobals.currentRoom.getGroup().getGroupId() + "-----" + gifts.get(selectedIndex)
					+ "-----" + giftCount);
			// Sending reads the current room's group id, so AppGlobals.currentRoom and its group
			// must be non-null here.
			new GiftSendRequest(fragment).send(user.getUserId(), AppGlobals.currentRoom.getGroup().getGroupId(), gifts.get(selectedIndex), giftCount);
			dismiss();
			break;
		case R.id.btn_recharge: // 充值余额
			getActivity().startActivity(new Intent(getActivity(), RechargeActivity.class));
			dismiss();
			break;
		default:
			break;
		}
	}

	/** 加载礼物结束
	 */
	public void onGiftsLoaded(boolean success, List<GiftModel> loadedGifts) {
		// Failure, or a null list, shows the retry view; tapping it starts a new GiftListRequest
		// from onClick.
		if (success && loadedGifts != null) {
			// 加载成功
			this.gifts = loadedGifts;
			loadingProgress.setVisibility(View.GONE);
			setupPager();
		} else {
			// 加载失败
			loadFailView.setVisibility(View.VISIBLE);
			loadingProgress.setVisibility(View.GONE);
		}
	}

	public void hide() {
		dismiss();
	}

	/**
	 * Casts the fragment's activity, which must be a BaseActivity.
	 */
	public BaseActivity getActivity(){
		return (BaseActivity)fragment.getActivity();
	}

	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}
}
