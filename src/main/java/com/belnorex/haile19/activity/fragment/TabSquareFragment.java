/*
 * Hosts a two-page pager of recommended and followed content under a title that names the current
 * page, with a drop-down menu for switching. initViews builds the two child fragments and the
 * pager. Page changes reach onPageSelected through the binder and rewrite the title. Tapping the
 * title opens the popup, dims the window to half alpha and flips the arrow.
 * TabSquareMenuClickListener handles menu clicks and TabSquarePopupDismissListener handles
 * dismissal.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RoomCreateActivity;
import com.belnorex.haile19.activity.SearchActivity;
import com.belnorex.haile19.adapter.TabPagerAdapter;
import com.belnorex.haile19.util.NumericUtil;

import java.util.ArrayList;
import java.util.List;

public class TabSquareFragment extends BaseFragment
{
	public BaseActivity activity;

	@Bind(R.id.tv_tab_home_title)
	TextView titleTv;

	@Bind(R.id.viewpager_square)
	ViewPager viewpager;
	TabPagerAdapter pagerAdapter;

	@Bind(R.id.main_title_arrow)
	ImageView main_title_arrow;
	@Bind(R.id.layout_title_middle)
	LinearLayout layout_title_middle;

	/**
	 * Page order is index 0 recommend, index 1 follow. updateTitle relies on this order.
	 */
	List<Fragment> fragments = new ArrayList<>();
	/**
	 * Created on the first popup and reused afterwards.
	 */
	PopupWindow popupWindow = null;
	private View popupView = null;
	TextView recommendView,newsView,attendView;
	LinearLayout outsideLayout;
	public RecommendFragment recommendFragment;
	public AttenFragment attenFragment;

	/**
	 * One instance is shared by both menu items and the outside area.
	 */
	View.OnClickListener menuClickListener = new TabSquareMenuClickListener(this);


	public TabSquareFragment()
	{
		super(R.layout.fragment_tab_square);
	}

	@Override
	protected void initViews(){

		activity = (BaseActivity)getActivity();

		List<String> titles = new ArrayList<>();
		titles.add("推荐");
		titles.add("关注");

		recommendFragment = new RecommendFragment();
		attenFragment = new AttenFragment();
		fragments.add(recommendFragment);
		fragments.add(attenFragment);
		pagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), fragments,titles);
		viewpager.setAdapter(pagerAdapter);
		// A limit of 2 with only two pages keeps both pages alive.
		viewpager.setOffscreenPageLimit(2);
		viewpager.setCurrentItem(0);
	}


	@Override
	protected void initData(){

	}

	@OnClick({R.id.btn_openroom,R.id.layout_title_middle,R.id.btn_search})
	public void OnClick(View view){
		Intent intent = null;
		switch(view.getId()){
			case R.id.btn_openroom:
				// A user with a null or 0 group id is sent to create a room. Otherwise the
				// existing group room is entered, with an empty string as the last argument.
				if(NumericUtil.isNullOr0(AppGlobals.getCurrentUser().getGroupId())){
					intent = new Intent(getContext(),RoomCreateActivity.class);
					startActivity(intent);
				}else{
					MCApplication.getInstance().enterGroupRoom(activity,AppGlobals.getCurrentUser().getGroupId(),"");
				}

				break;
			case R.id.layout_title_middle:
				// The current title decides which menu item is highlighted. The window stays
				// dimmed to 0.5 alpha while the popup is open.
				showTitlePopup(titleTv.getText().toString());
				main_title_arrow.setBackgroundResource(R.drawable.main_title_top);
				WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
				lp.alpha = 0.5f;
				getActivity().getWindow().setAttributes(lp);
				break;
			case R.id.btn_search:
				intent = new Intent(getContext(),SearchActivity.class);
				startActivity(intent);
				break;
			default:
				break;
		}

	}

	@OnPageChange(R.id.viewpager_square)
	void onPageSelected(int position)
	{
		updateTitle(position);
	}
	void updateTitle(int position)
	{
		// Any position other than 0 shows the follow title.
		titleTv.setText(position == 0 ? "推荐" : "关注");
	}

	@Override
	protected void onFragmentVisible(){
	}

	@Override
	protected void onFragmentInvisible(){
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	private void showTitlePopup(String title) {
		if(popupView == null) {
			popupView = LayoutInflater.from(getActivity()).inflate(R.layout.tuijian_popwindow_show, null);
			//获取popupwindow的布局
		}
		recommendView = (TextView) popupView.findViewById(R.id.home_tuijian);
		newsView = (TextView) popupView.findViewById(R.id.home_news);
		// The news entry is always hidden, which leaves only recommend and follow.
		newsView.setVisibility(View.GONE);

		attendView = (TextView) popupView.findViewById(R.id.home_attend);

		outsideLayout = (LinearLayout)popupView.findViewById(R.id.ll_outside);
		Drawable drawable;
		// Matches on the title string, so these cases must equal the texts set by updateTitle. An
		// unknown title leaves the colours and icons as they were.
		switch(title){
			case "推荐":
				recommendView.setTextColor(Color.parseColor("#ffffff"));
				attendView.setTextColor(Color.parseColor("#3C6279"));
				drawable = getResources().getDrawable(R.drawable.pop_recommed_p);
				// setCompoundDrawables draws with the drawable's bounds. Without setBounds the
				// icon would have zero size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				recommendView.setCompoundDrawables(drawable, null, null, null);
				break;
			case "关注":
				recommendView.setTextColor(Color.parseColor("#3C6279"));
				attendView.setTextColor(Color.parseColor("#ffffff"));
				drawable = getResources().getDrawable(R.drawable.pop_follow_p);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				attendView.setCompoundDrawables(drawable, null, null, null);
				break;
			default:
				break;
		}
		recommendView.setOnClickListener(menuClickListener);
		attendView.setOnClickListener(menuClickListener);
		outsideLayout.setOnClickListener(menuClickListener);

		// Built once and focusable. The empty BitmapDrawable background together with
		// outside-touchable lets a tap outside close it.
		if(popupWindow == null) {
			//设置宽度，高度，以及popwindow是否支持焦点
			popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setTouchable(true);
			popupWindow.setAnimationStyle(R.style.popup_up_to_down);
		}
		// A second tap while the popup is open does not show it again.
		if(!popupWindow.isShowing()) {
			popupWindow.showAsDropDown(layout_title_middle, 0, 0);
		}
		// The dismiss listener is set again on each call.
		popupWindow.setOnDismissListener(new TabSquarePopupDismissListener(this));
	}


	/**
	 * Index 1 marks recommend as selected and follow as not, and index 2 does the reverse. Other
	 * values change nothing. Unlike showTitlePopup, it sets both icons. It needs the popup's
	 * views, so showTitlePopup must have run at least once first.
	 */
	void updateTabIcons(int index){
		switch(index){
			case 1:
				Drawable drawable = getResources().getDrawable(R.drawable.pop_recommed_p);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				recommendView.setCompoundDrawables(drawable, null, null, null);
				drawable = getResources().getDrawable(R.drawable.pop_follow_n);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				attendView.setCompoundDrawables(drawable, null, null, null);
				break;
			case 2:
				drawable = getResources().getDrawable(R.drawable.pop_recommed_n);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				recommendView.setCompoundDrawables(drawable, null, null, null);
				drawable = getResources().getDrawable(R.drawable.pop_follow_p);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				attendView.setCompoundDrawables(drawable, null, null, null);
				break;
			default:
				break;
		}
	}

}
