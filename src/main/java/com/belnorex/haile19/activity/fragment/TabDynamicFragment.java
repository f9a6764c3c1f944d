/*
 * A tab fragment that hosts a NewDynamicFragment in its container and drives it from the title
 * bar. `more` opens a post-type chooser, text_attend switches the child's list type, and the title
 * area opens a dropdown popup with tab rows. The photo flow goes from showPhotoDialog to takePhoto
 * or pickPhoto, then through onActivityResult into handlePickedImage, which turns a MediaStore Uri
 * into a file path and opens PostPicTextActivity with it. photoUri is shared by takePhoto and the
 * result handler and survives instance-state restore. The popup view and PopupWindow are built
 * once on first use and reused after that.
 */
package com.belnorex.haile19.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PostPicTextActivity;

public class TabDynamicFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
	@Bind(R.id.more)
	TextView more;
	@Bind(R.id.viewpager_dynamic)
	LinearLayout viewpager_dynamic;
	@Bind(R.id.layout_title_middle)
	LinearLayout layout_title_middle;
	@Bind(R.id.tv_tab_home_title)
	TextView titleTv;
	@Bind(R.id.main_title_arrow)
	ImageView main_title_arrow;
	@Bind(R.id.text_attend)
	TextView text_attend;

	public BaseActivity activity;
	/**
	 * Created in initViews; refresh and onclick dereference it, so they rely on initViews having
	 * run.
	 */
	NewDynamicFragment dynamicFragment;		//动态Fragment
	/**
	 * These five views are looked up inside popupView by showTabPopup. updateTabIcons uses the
	 * three tab views, so it needs showTabPopup to have run at least once.
	 */
	TextView tuijianTab;
	TextView newsTab;
	TextView attendTab;
	LinearLayout outsideLayout;
	View newView;
	private  String picturePath; //发表动态图片地址
	private final int tabFirst = 1;		//动态一级Tab
	/**
	 * Passed to switchListType when text_attend is clicked.
	 */
	private final int tabSecond = 2;	//动态二级Tab
	PopupWindow popupWindow = null;		//弹出框
	/**
	 * Set by takePhoto to a new MediaStore row that the camera writes into, or by
	 * handlePickedImage from a picked image's data. It is read when the result comes back.
	 */
	private Uri photoUri;
	/**
	 * Inflated on the first showTabPopup call and kept for later calls.
	 */
	private View  popupView = null;

	public TabDynamicFragment() {
		super(R.layout.fragment_tab_dynamic);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the Uri saved below, so a camera result that arrives after the fragment is
		// recreated can still be resolved.
		if (savedInstanceState != null) {
			photoUri = savedInstanceState.getParcelable("photoUri");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("photoUri", photoUri);
	}
	@Override
	protected void initViews() {
		// Also caches the host activity for showGuideDialog. commit() is asynchronous, so the
		// child fragment is not attached the moment this returns. It is created with list type 3
		// and placed in viewpager_dynamic.
		more.setBackgroundResource(R.drawable.edit_selector);
		activity = (BaseActivity) getActivity();
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();									//开启一个Fragment事务
		dynamicFragment = new NewDynamicFragment();									//动态主界面
		dynamicFragment.setListType(3);
		transaction.replace(R.id.viewpager_dynamic, dynamicFragment);
		transaction.commit(); 																		//提交修改
	}
	@Override
	protected void initData() {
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
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public void refresh() {
		// Throws if initViews has not yet created dynamicFragment.
		dynamicFragment.refreshData();
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		// No load-more is started from this layout.
		return false;
	}

	/**
	 * 首页控件点击事件
	 *
	 * @param v 【more、text_attend、layout_title_middle】
	 */
	@OnClick({R.id.more, R.id.text_attend, R.id.layout_title_middle})
	public void onclick(View v) {
		switch (v.getId()) {
			case R.id.more:
				showReleaseDialog();
				break;
			//我关注的
			case R.id.text_attend:
				dynamicFragment.switchListType(tabSecond);
				break;
			//标题栏一级二级切换Tab事件
			case R.id.layout_title_middle:
				// The current title text decides which popup row is highlighted.
				String name = titleTv.getText().toString();
				showTabPopup(name);													//tab选择框
				main_title_arrow.setBackgroundResource(R.drawable.main_title_top);	//下箭头变成上箭头

				// Dims the whole activity window to half opacity behind the popup.
				WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
				wl.alpha = 0.5f;
				getActivity().getWindow().setAttributes(wl);

				break;


		}

	}


	private void showReleaseDialog() {
		// show() comes first so that the custom content set below replaces the dialog's default
		// layout instead of being replaced when the dialog first shows.
		final AlertDialog dlg = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.mycustom_dialog)).create();
		dlg.show();
		dlg.setCancelable(true);
		Window window = dlg.getWindow();
		View decorView = window.getDecorView();
		// Zero decor padding together with a MATCH_PARENT width lets the dialog span the full
		// screen width.
		decorView.setPadding(0, 0, 0, 0);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		//设置窗口的属性
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		// 设置窗口的内容页面
		window.setContentView(R.layout.dialog_release_select);
		//动态零一级Tab点击图文事件
		Button btn_tuwen = (Button) window.findViewById(R.id.btn_tuwen);
		// Each of the three buttons gets a listener that holds this fragment and the dialog.
		btn_tuwen.setOnClickListener(new DynamicCancelRefreshListener(this,dlg));
        //动态零一级Tab点击视频操作
		Button btn_shipin = (Button) window.findViewById(R.id.btn_shipin);
		btn_shipin.setOnClickListener(new PostVideoClickListener(this,dlg));
		//动态零一级Tab点击语音操作
		Button btn_yuyin = (Button) window.findViewById(R.id.btn_yuyin);
		btn_yuyin.setOnClickListener(new PostVoiceClickListener(this,dlg));
	}

	//选择照片popup
	final void showPhotoDialog() {
			// Opens a full-width dialog anchored to the bottom with take, pick and cancel rows.
			// Each row's listener gets this fragment and the dialog.
			AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),
					R.style.mycustom_dialog)).create();
			dialog.show();
			Window window = dialog.getWindow();
			View decorView = window.getDecorView();
			decorView.setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setGravity(Gravity.BOTTOM);// 设置窗口的初始位置
			window.setAttributes(lp);

			window.setContentView(R.layout.dialog_user_photo);
			RelativeLayout rl_take = (RelativeLayout) window.findViewById(R.id.rl_takephoto);
			rl_take.setOnClickListener(new DynamicAdClickListener(this,dialog));

			RelativeLayout rl_pick = (RelativeLayout) window.findViewById(R.id.rl_pickphoto);
			rl_pick.setOnClickListener(new DynamicConfirmClickListener(this,dialog));
			//取消
			RelativeLayout rl_cancle = (RelativeLayout) window.findViewById(R.id.rl_cancle_photo);
			rl_cancle.setOnClickListener(new DialogCancelClickListener(this,dialog));


		}
	//照相
	final void takePhoto() {
			String state = Environment.getExternalStorageState();
			// The camera is launched only when external storage is mounted; otherwise a toast is
			// shown.
			if(state.equals(Environment.MEDIA_MOUNTED)){
				Intent getImageByCamera= new Intent("android.media.action.IMAGE_CAPTURE");

				ContentValues values1 =new ContentValues();

				// Inserting an empty row gives a Uri for the camera to write the full image into.
				// The result handler reads this field back, because the request-code-1 path
				// ignores the result intent.
				photoUri =getActivity().getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values1);

				getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

				startActivityForResult(getImageByCamera, 1);

			}else{
				Toast.makeText(getActivity(), "内存卡不存在", Toast.LENGTH_SHORT).show();
			}

		}

	//取相册
	final  void pickPhoto() {

			Intent intent = new Intent();
			intent.setType("image/*");

			intent.setAction(Intent.ACTION_PICK);
			intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			// Request code 2 marks a gallery pick; handlePickedImage reads the chosen Uri from the
			// result's data.
			startActivityForResult(intent,2);

		}


	/*拍照和选取图片的回调函数*/
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent)
	{
		Log.d("TAG", "onActivityResult===============" + requestCode);
		// Any result other than RESULT_OK, such as a cancel, is dropped. Both request codes go to
		// handlePickedImage.
		if(resultCode == Activity.RESULT_OK)
			handlePickedImage(requestCode, imageReturnIntent);//照片的回调函数

	}

	//照片的回调函数
	private void handlePickedImage(int requertCode, Intent data) {
		// Only code 2 takes its Uri from the intent. Code 1 (camera), and any other code, uses
		// whatever photoUri already holds.
		if(requertCode == 2){
			Log.d("TAG", "拍照===============");
			if (data == null) {
				Toast.makeText(getActivity(), "选择图片文件出错",
						Toast.LENGTH_SHORT).show();
				return;
			}
			photoUri = data.getData();
			if (photoUri == null) {
				Toast.makeText(getActivity(), "选择图片文件出错",
						Toast.LENGTH_SHORT).show();
				return;
			}

		}

		// Queries the DATA column to get a filesystem path for the Uri. managedQuery ties the
		// cursor to the activity's lifecycle.
		String[] pojo = {MediaStore.Images.Media.DATA};//照片
		Cursor cursor = getActivity().managedQuery(photoUri, pojo,null, null, null);

		if (cursor != null)
		{
			int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
			cursor.moveToFirst();
			picturePath = cursor.getString(columnIndex);
			try {
				// The cursor is closed here only when the SDK level parses below 14. From 14 up it
				// is left to the activity that manages it.
				int num = Integer.parseInt(Build.VERSION.SDK);
				if(num < 14){
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


		}

		// The extension check is case-sensitive per variant: "a.jpg" and "a.JPG" pass, but "a.Jpg"
		// or a ".gif" file shows the error toast.
		if (picturePath != null
				&& ( picturePath.endsWith(".png")||picturePath.endsWith(".PNG")||picturePath.endsWith(".jpg")
				|| picturePath.endsWith(".JPG")||picturePath.endsWith(".jpeg")||picturePath.endsWith(".JPEG"))) {
			//照片路径
			Intent intent = new Intent(getActivity(),PostPicTextActivity.class);
			intent.putExtra("path", picturePath);
			startActivity(intent);

		}else {
			Toast.makeText(getActivity(), "选择图片文件不正确", Toast.LENGTH_SHORT).show();
		}

	}

	//动态界面的引导提示框
	public void showGuideDialog() {
		// Uses the activity field, so it must be called after initViews. The guide is pinned to
		// the top-right, and tapping its image goes to a listener holding the dialog.
		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.mycustom_dialog)).create();
		dialog.show();
		Window window = dialog.getWindow();
		View decorView = window.getDecorView();
		decorView.setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.TOP| Gravity.RIGHT);
		window.setAttributes(lp);
		window.setContentView(R.layout.dialog_dynamic_gudie);
		ImageView img_guide = (ImageView) window.findViewById(R.id.img_guide);
			img_guide.setOnClickListener(new DialogCancelSecondListener(this,dialog));
	}
	/**
	 * 动态widget一级二级Tab切换
	 */
	private void showTabPopup(String name) {
		if(popupView == null){
			popupView = LayoutInflater.from(getActivity()).inflate(R.layout.tuijian_popwindow_show, null);
		}
		int popupWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
		int popupHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
		// The lookups repeat on every call, but popupView is the same view each time, so they
		// return the same widgets.
		tuijianTab = (TextView) popupView.findViewById(R.id.home_tuijian);
		newsTab = (TextView) popupView.findViewById(R.id.home_news);
		attendTab = (TextView) popupView.findViewById(R.id.home_attend);
		outsideLayout = (LinearLayout) popupView.findViewById(R.id.ll_outside);
		newView = popupView.findViewById(R.id.view_new);
		// The follow row and view_new are hidden on every call, even when the "关注" case highlights
		// that row.
		attendTab.setVisibility(View.GONE);
		newView.setVisibility(View.GONE);
		// For example, the title "最新" gives the news row white text and the pressed news icon, and
		// colours the other rows #3C6279. A title that matches no case leaves the colours as they
		// were. The other rows' icons are not reset here.
		switch (name){
			//推荐
			case "推荐":
				tuijianTab.setTextColor(Color.parseColor("#ffffff"));
				newsTab.setTextColor(Color.parseColor("#3C6279"));
				attendTab.setTextColor(Color.parseColor("#3C6279"));
				Drawable drawable = getResources().getDrawable(R.drawable.pop_recommed_p);
				/// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tuijianTab.setCompoundDrawables(drawable, null, null, null);
				break;
			//最新
			case "最新":
				tuijianTab.setTextColor(Color.parseColor("#3C6279"));
				newsTab.setTextColor(Color.parseColor("#ffffff"));
				attendTab.setTextColor(Color.parseColor("#3C6279"));
				Drawable drawable1 = getResources().getDrawable(R.drawable.pop_new_p);
				/// 这一步必须要做,否则不会显示.
				drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
				newsTab.setCompoundDrawables(drawable1, null, null, null);
				break;
			case "关注":
				tuijianTab.setTextColor(Color.parseColor("#3C6279"));
				newsTab.setTextColor(Color.parseColor("#3C6279"));
				attendTab.setTextColor(Color.parseColor("#ffffff"));
				Drawable drawable2 = getResources().getDrawable(R.drawable.pop_follow_p);
				/// 这一步必须要做,否则不会显示.
				drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
				attendTab.setCompoundDrawables(drawable2, null, null, null);
				break;
			default:
				break;
		}

		// All four views share one listener, including the outer layout, so a tap on the outer
		// area reaches the same handler as the tab rows.
		tuijianTab.setOnClickListener(tabClickListener);
		newsTab.setOnClickListener(tabClickListener);
		attendTab.setOnClickListener(tabClickListener);
		outsideLayout.setOnClickListener(tabClickListener);
		if(popupWindow == null) {
			// Built once as focusable. A non-null background together with outside-touchable lets
			// taps outside the popup dismiss it.
			popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setTouchable(true);
			popupWindow.setAnimationStyle(R.style.popup_up_to_down);
		}
		// Prevents a second show while the popup is already open.
		if(!popupWindow.isShowing()) {
			popupWindow.showAsDropDown(layout_title_middle, 0, 0);
		}
		// A fresh dismiss listener holding this fragment is set on every call.
		popupWindow.setOnDismissListener(new DynamicPopupDismissListener(this));
	}

	/**
	 * Initialized during construction with this fragment, before any popup view exists.
	 */
	View.OnClickListener tabClickListener =new DynamicPopupClickListener(this);
	/**
	 * 动态主界面零一级切换Tab icon事件
	 * @param tab 选中的Tab
	 */


	void updateTabIcons(final int tab){
		// tab 1 marks the recommend icon pressed, 2 the news icon, and 3 the follow icon; the
		// other two rows get their normal icons. Any other value changes nothing. Text colours are
		// not touched here.
		switch (tab){
			case 1:
				//推荐
				Drawable drawable = getResources().getDrawable(R.drawable.pop_recommed_p);
				// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tuijianTab.setCompoundDrawables(drawable, null, null, null);
				//最新
				Drawable drawable1 = getResources().getDrawable(R.drawable.pop_new_n);
				// 这一步必须要做,否则不会显示.
				drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
				newsTab.setCompoundDrawables(drawable1, null, null, null);
				//关注
				Drawable drawable2 = getResources().getDrawable(R.drawable.pop_follow_n);
				// 这一步必须要做,否则不会显示.
				drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
				attendTab.setCompoundDrawables(drawable2, null, null, null);
				break;
			case 2:
				//推荐
				Drawable drawableN = getResources().getDrawable(R.drawable.pop_recommed_n);
				// 这一步必须要做,否则不会显示.
				drawableN.setBounds(0, 0, drawableN.getMinimumWidth(), drawableN.getMinimumHeight());
				tuijianTab.setCompoundDrawables(drawableN, null, null, null);
				//最新
				Drawable drawableN1 = getResources().getDrawable(R.drawable.pop_new_p);
				// 这一步必须要做,否则不会显示.
				drawableN1.setBounds(0, 0, drawableN1.getMinimumWidth(), drawableN1.getMinimumHeight());
				newsTab.setCompoundDrawables(drawableN1, null, null, null);
				//关注
				Drawable drawableN2 = getResources().getDrawable(R.drawable.pop_follow_n);
				// 这一步必须要做,否则不会显示.
				drawableN2.setBounds(0, 0, drawableN2.getMinimumWidth(), drawableN2.getMinimumHeight());
				attendTab.setCompoundDrawables(drawableN2, null, null, null);
				break;
			case 3:

				//推荐
				Drawable drawable1N = getResources().getDrawable(R.drawable.pop_recommed_n);
				// 这一步必须要做,否则不会显示.
				drawable1N.setBounds(0, 0, drawable1N.getMinimumWidth(), drawable1N.getMinimumHeight());
				tuijianTab.setCompoundDrawables(drawable1N, null, null, null);
				//最新
				Drawable drawable1N1 = getResources().getDrawable(R.drawable.pop_new_n);
				// 这一步必须要做,否则不会显示.
				drawable1N1.setBounds(0, 0, drawable1N1.getMinimumWidth(), drawable1N1.getMinimumHeight());
				newsTab.setCompoundDrawables(drawable1N1, null, null, null);
				//关注
				Drawable drawable1N2 = getResources().getDrawable(R.drawable.pop_follow_p);
				// 这一步必须要做,否则不会显示.
				drawable1N2.setBounds(0, 0, drawable1N2.getMinimumWidth(), drawable1N2.getMinimumHeight());
				attendTab.setCompoundDrawables(drawable1N2, null, null, null);
				break;
			default:
				break;
		}

	}
}
