/*
 * Runs the home tab: a title bar whose middle opens a drop-down picker, a scrolling notice line,
 * and a child container that shows one of three child fragments at a time. initViews reads integer
 * switches from PropertiesUtil, each defaulting to 1, and combines them with the current user's
 * sex and isReal values to decide which entry buttons appear, then opens a starting child tab.
 * initData and onStart start the notice animation and replay any non-empty
 * MainActivity.pendingText through showNotice. switchTab hides every existing child before it
 * shows or adds the chosen one, and the picker popup and its view are built once and reused.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.MatchingActivity;
import com.belnorex.haile19.activity.NewRankActivity;
import com.belnorex.haile19.activity.WebViewActivity;
import com.belnorex.haile19.MarkupSpanUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.view.GuideView;
import com.belnorex.haile19.view.MarqueeTextView;

/**
 * 首页fragment
 */
public class TabHomeFragment extends BaseFragment {
    @Bind(R.id.tv_run)
    MarqueeTextView runTextView;
    @Bind(R.id.img_notice)
    ImageView noticeImg;
    @Bind(R.id.tv_tab_home_title)
    TextView titleTv;
    @Bind(R.id.main_title_arrow)
    ImageView main_title_arrow;
    @Bind(R.id.ll_notice)
    LinearLayout noticeLl;
    @Bind(R.id.layout_title_middle)
    LinearLayout layout_title_middle;
    /**
     * Each child is created the first time its tab is chosen in switchTab and is kept afterwards.
     * null means that child has not been added yet.
     */
    public TabMainFragment recommendFragment;  // 推荐
    public TabMainFragment newsFragment;  //  最新
    public TabAttendFragment attendFragment;   //   我关注的人

    /**
     * Set in initViews before the first switchTab call. switchTab begins every transaction on it.
     */
    private FragmentManager fragmentManager;
    private int chatFreeSwitch = 1;    // 付费聊天(1.关闭  0.开启)
    @Bind(R.id.power_charm_list)
    ImageView power_charm_list;
    @Bind(R.id.text_real)
    TextView text_real;
    @Bind(R.id.text_randomphone)
            RelativeLayout text_randomphone;
    LinearLayout popupOutsideLayout; // 点击popupWindow之外的区域
    /**
     * Re-read on each showNotice call: 1 shows the notice bar and any other value hides it.
     */
    private int sayHiSwitch = 1;   // 打招呼开关
    /**
     * Built on the first showTitlePopup call and reused for every later opening.
     */
    PopupWindow titlePopup = null;
    private View titlePopupView = null;

    /**
     * Re-read on every opening of the picker, so a changed stored value takes effect the next time
     * it opens.
     */
    private int popWhiteListSwitch = 1;    //  弹出框的白名单开关(1.关闭  0.开启)
    /**
     * Only the value 1 allows text_real to appear; the other conditions are in initViews.
     */
    private int realFaceSwitch = 1;   // 人脸识别显示开关
    /**
     * Picker entries, looked up again from titlePopupView on every showTitlePopup call. They stay
     * null until the picker has been opened once, so updateTabIcons needs a prior showTitlePopup.
     */
    TextView recommendTv, newsTv, attendTv;
    /**
     * Only 0 shows text_randomphone, and then only for users whose sex value is 1.
     */
    private int whiteListSwitch = 1;
    GuideView guideView;

    public TabHomeFragment() {
        super(R.layout.fragment_tab_home);
    }

    /**
     * One instance, created with the fragment and given this fragment, is shared by the three
     * picker entries and the outside area on every opening.
     */
    View.OnClickListener tabClickListener = new HomeTabMenuClickListener(this);

    @Override
    protected void initViews() {
        realFaceSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.REAL_FACESWITCH, 1);
        whiteListSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.WHITE_LISTSWITCH, 1);
        // Random-match button rule. Example: sex 1 with switch 0 gives VISIBLE; sex 1 with switch
        // 1, or any other sex value, gives GONE.
        if (AppGlobals.getCurrentUser().getSex() == 1) {
            if (whiteListSwitch != 0) {
                text_randomphone.setVisibility(View.GONE);
            } else {
                text_randomphone.setVisibility(View.VISIBLE);
            }
        } else {
            text_randomphone.setVisibility(View.GONE);
        }
        // showNotice passes this activity to the span builder, so it has to be set before any
        // notice text is built.
        activity = (BaseActivity) getActivity();
        // text_real shows only when realFaceSwitch is 1, the sex value is not 1 and the user is
        // not real. Example: switch 1, sex 2, isReal false gives VISIBLE; switch 0 gives GONE
        // whatever the user.
        if (realFaceSwitch != 1) {
            text_real.setVisibility(View.GONE);
        } else {
            if (AppGlobals.getCurrentUser().getSex() != 1) {
                if (!AppGlobals.getCurrentUser().isReal()) {  // 如果没有实名认证,就显示,如果实名认证,就不显示
                    text_real.setVisibility(View.VISIBLE);
                } else {
                    text_real.setVisibility(View.GONE);
                }
            } else {
                text_real.setVisibility(View.GONE);
            }
        }
        chatFreeSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        // This branch only hides the view. When the switch is not 1, the visibility from the
        // layout stays.
        if (chatFreeSwitch == 1) {                                        // (1关闭  0开启)
            power_charm_list.setVisibility(View.GONE);
        }
        // Must come before switchTab, which opens its transaction on this manager.
        fragmentManager = getChildFragmentManager();
        // The starting child and the title text are set as a pair, because showTitlePopup picks
        // the highlighted entry by comparing this title text.
        if (AppGlobals.getCurrentUser().getSex() == 1) {  // 打开推荐
            switchTab(1);
            titleTv.setText("推荐");
        } else {       // 默认打开最新
            switchTab(2);
            titleTv.setText("最新");
        }
    }

    public BaseActivity activity;

    @Override
    protected void initData() {
        // The cast assumes the notice image's drawable is an AnimationDrawable; any other drawable
        // type throws ClassCastException here.
        AnimationDrawable anim = (AnimationDrawable) noticeImg.getDrawable();
        anim.start();
        runTextView.setSingleLine(true);                              // 将跑马灯的属性设置给runTextView
        runTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);             // 相当于xml里的android:ellipsize="marquee"
        runTextView.setMarqueeRepeatLimit(-1);          // 相当于xml里的android:marqueeRepeatLimit="marquee_forever"
        // onStart runs the same check, so the same cached text can be set twice; the second call
        // only sets the same text again.
        if (!MainActivity.pendingText.equals("")) { //有缓存的
            showNotice(MainActivity.pendingText);
        }
    }


    /**
     * Dispatches by view id for the four ids listed in the annotation. A tap on the title opens
     * the picker, swaps the arrow image and dims the whole window to 50% alpha. Nothing in this
     * method undoes the arrow or the alpha when the popup closes.
     */
    @OnClick({R.id.layout_title_middle, R.id.text_randomphone, R.id.text_real, R.id.power_charm_list})
    public void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_title_middle:             // 推荐  最新 关注的人
                // The current title decides which picker entry is highlighted.
                showTitlePopup(titleTv.getText().toString());
                main_title_arrow.setBackgroundResource(R.drawable.main_title_top);
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp);
                break;
            case R.id.power_charm_list:
                intent = new Intent(getActivity(), NewRankActivity.class);
                startActivity(intent);
                break;
            case R.id.text_real:
                WebViewActivity.start(getContext(), "http://static.datingapp.example/guide/makeMoney.html", "赚钱攻略");
                break;
            case R.id.text_randomphone:
                intent = new Intent(getActivity(), MatchingActivity.class);
                // Started for a result with request code 1.
                startActivityForResult(intent, 1);
                break;

            default:
                break;
        }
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

    /**
     * 弹出推荐 最新 关注的人页面设置
     */
    private void showTitlePopup(String text) {
        // The picker view is inflated only once, but its child views are looked up again on each
        // call, so the entry fields always point at the view the reused popup shows.
        if (titlePopupView == null) {
            titlePopupView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.tuijian_popwindow_show, null);
        }
        recommendTv = (TextView) titlePopupView.findViewById(R.id.home_tuijian);
        newsTv = (TextView) titlePopupView.findViewById(R.id.home_news);
        attendTv = (TextView) titlePopupView.findViewById(R.id.home_attend);
        popupOutsideLayout = (LinearLayout) titlePopupView.findViewById(R.id.ll_outside);
        // Only these three texts restyle the entries; any other title leaves the colors and icons
        // from the previous opening. The selected entry gets white text and its _p icon, and the
        // other two get #3C6279 text. Their icons are not reset here. Example: title 最新 gives
        // newsTv white text with pop_new_p.
        switch (text) {                     // getText().toString()
            case "关注":
                recommendTv.setTextColor(Color.parseColor("#3C6279"));
                newsTv.setTextColor(Color.parseColor("#3C6279"));
                attendTv.setTextColor(Color.parseColor("#ffffff"));
                Drawable drawable4 = getResources().getDrawable(R.drawable.pop_follow_p);
                // setCompoundDrawables draws with the drawable's own bounds, so without this
                // setBounds call the icon would have zero size and not appear.
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                attendTv.setCompoundDrawables(drawable4, null, null, null);
                break;
            case "推荐":
                recommendTv.setTextColor(Color.parseColor("#ffffff"));
                newsTv.setTextColor(Color.parseColor("#3C6279"));
                attendTv.setTextColor(Color.parseColor("#3C6279"));
                Drawable drawable5 = getResources().getDrawable(R.drawable.pop_recommed_p);
                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                recommendTv.setCompoundDrawables(drawable5, null, null, null);
                break;
            case "最新":
                recommendTv.setTextColor(Color.parseColor("#3C6279"));
                newsTv.setTextColor(Color.parseColor("#ffffff"));
                attendTv.setTextColor(Color.parseColor("#3C6279"));
                Drawable drawable7 = getResources().getDrawable(R.drawable.pop_new_p);
                drawable7.setBounds(0, 0, drawable7.getMinimumWidth(), drawable7.getMinimumHeight());
                newsTv.setCompoundDrawables(drawable7, null, null, null);
                break;
        }
        // Listeners are reattached on every opening. All four point to the same shared listener,
        // which receives the clicked view.
        recommendTv.setOnClickListener(tabClickListener);
        newsTv.setOnClickListener(tabClickListener);
        attendTv.setOnClickListener(tabClickListener);
        popupOutsideLayout.setOnClickListener(tabClickListener);
        // Any stored value other than 0 hides the follow entry.
        popWhiteListSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.WHITE_LISTSWITCH, 1);
        if (popWhiteListSwitch != 0) {
            attendTv.setVisibility(View.GONE);
        }
        // Full width, content height and focusable (last argument true). The background drawable
        // is set so that touches outside the popup, and the back key, can dismiss it on older
        // platform versions.
        if (titlePopup == null) {
            // 构造PopupWindow
            titlePopup = new PopupWindow(titlePopupView,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
            titlePopup.setBackgroundDrawable(new BitmapDrawable());  // 设置背景
            titlePopup.setOutsideTouchable(true);            // 点击外部消失
            titlePopup.setTouchable(true);                           // 是否能够点击
            titlePopup.setAnimationStyle(R.style.popup_up_to_down); //设置pop的进入和退出动画
        }
        // The isShowing guard prevents a second show. The popup drops down directly under the
        // title's middle area with no offset.
        if (!titlePopup.isShowing()) {
            titlePopup.showAsDropDown(layout_title_middle, 0, 0);
        }
        // A new dismiss listener bound to this fragment replaces the old one on each call.
        titlePopup.setOnDismissListener(new HomeTabPopupDismissListener(this));
    }


    /**
     * 切换推荐  最新 关注的人 页面
     */
    void switchTab(int tab) {
        // Everything happens in one transaction: hide all existing children, then show the chosen
        // one (after resetTab or clearCache) or create it and add it to the viewpager container.
        // Example: the first switchTab(2) hides recommendFragment if it exists, then creates
        // newsFragment with tab type 2 and adds it. A tab outside 1 to 3 leaves every child
        // hidden.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (tab) {
            case 1:    // 推荐
                if (recommendFragment != null) {
                    recommendFragment.resetTab(1);
                    fragmentTransaction.show(recommendFragment);
                } else {
                    recommendFragment = new TabMainFragment();
                    fragmentTransaction.add(R.id.viewpager, recommendFragment);
                }
                break;
            case 2:   // 最新
                if (newsFragment != null) {
                    newsFragment.resetTab(2);
                    fragmentTransaction.show(newsFragment);
                } else {
                    newsFragment = new TabMainFragment();
                    newsFragment.setTabType(2);
                    fragmentTransaction.add(R.id.viewpager, newsFragment);
                }
                break;
            case 3: // 我关注的好友
                if (attendFragment != null) {
                    attendFragment.clearCache();
                    fragmentTransaction.show(attendFragment);
                } else {
                    attendFragment = new TabAttendFragment();
                    fragmentTransaction.add(R.id.viewpager, attendFragment);
                }
                break;
        }
        // commit schedules the transaction on the main thread; it does not run at once.
        fragmentTransaction.commit();
    }

    /**
     * 隐藏推荐  最新 关注的人 页面
     */
    public void hideFragments(FragmentTransaction fragmentTransaction) {
        // Only children that already exist are hidden; null ones are skipped, so this also works
        // before any child has been added.
        if (recommendFragment != null) {
            fragmentTransaction.hide(recommendFragment);
        }
        if (newsFragment != null) {
            fragmentTransaction.hide(newsFragment);
        }
        if (attendFragment != null) {
            fragmentTransaction.hide(attendFragment);
        }
    }


    /**
     * 悬浮消息滚动
     */
    public void showNotice(String content) {
        // The bar's visibility follows the switch, but the text below is updated in every case.
        // The content goes through StringUtil.contentFilter, then MarkupSpanUtil builds spans with
        // the host activity.
        sayHiSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.SAY_HISWITCH, 1);
        if (sayHiSwitch != 1) {
            noticeLl.setVisibility(View.GONE);
        } else {
            noticeLl.setVisibility(View.VISIBLE);
        }
        // Spans in a TextView react to taps only when LinkMovementMethod is set.
        runTextView.setMovementMethod(LinkMovementMethod.getInstance());             // 设置可点击
        runTextView.setTextColor(Color.rgb(233, 111, 132));
        runTextView.setText(MarkupSpanUtil.buildClickableSpannable(StringUtil.contentFilter(content), activity));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-shows the cached notice each time the fragment starts, so text cached while it was
        // stopped appears on return.
        if (!MainActivity.pendingText.equals("")) { // 有缓存的
            showNotice(MainActivity.pendingText);
        }
    }

    /**
     * Puts the _p icon on the chosen entry and the _n icons on the other two, without changing
     * text colors. Example: 2 gives pop_recommed_n, pop_new_p and pop_follow_n. Values outside 1
     * to 3 change nothing. It reads the entry fields, which showTitlePopup fills.
     */
    void updateTabIcons(int i) {
        switch (i)   // 推荐  最新 关注的人 图标
        {
            case 1:
                Drawable drawable1 = getResources().getDrawable(R.drawable.pop_recommed_p);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                recommendTv.setCompoundDrawables(drawable1, null, null, null);

                Drawable drawable2 = getResources().getDrawable(R.drawable.pop_new_n);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                newsTv.setCompoundDrawables(drawable2, null, null, null);

                Drawable drawable3 = getResources().getDrawable(R.drawable.pop_follow_n);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                attendTv.setCompoundDrawables(drawable3, null, null, null);
                break;
            case 2:
                Drawable drawable4 = getResources().getDrawable(R.drawable.pop_recommed_n);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                recommendTv.setCompoundDrawables(drawable4, null, null, null);

                Drawable drawable5 = getResources().getDrawable(R.drawable.pop_new_p);
                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                newsTv.setCompoundDrawables(drawable5, null, null, null);

                Drawable drawable6 = getResources().getDrawable(R.drawable.pop_follow_n);
                drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
                attendTv.setCompoundDrawables(drawable6, null, null, null);
                break;
            case 3:
                Drawable drawable7 = getResources().getDrawable(R.drawable.pop_recommed_n);
                drawable7.setBounds(0, 0, drawable7.getMinimumWidth(), drawable7.getMinimumHeight());
                recommendTv.setCompoundDrawables(drawable7, null, null, null);

                Drawable drawable8 = getResources().getDrawable(R.drawable.pop_new_n);
                drawable8.setBounds(0, 0, drawable8.getMinimumWidth(), drawable8.getMinimumHeight());
                newsTv.setCompoundDrawables(drawable8, null, null, null);

                Drawable drawable9 = getResources().getDrawable(R.drawable.pop_follow_p);
                drawable9.setBounds(0, 0, drawable9.getMinimumWidth(), drawable9.getMinimumHeight());
                attendTv.setCompoundDrawables(drawable9, null, null, null);
                break;
        }

    }

    /**
     * Builds a guide overlay on text_real with a custom image, Direction.LEFT_BOTTOM, a CIRCULAR
     * shape and the shadow color as background, then shows it at once. Each call builds a new
     * GuideView and stores it in guideView, replacing the previous reference.
     */
    public void showGuide() {
        ImageView imageView = new ImageView(getActivity());
        //设置对应的引导图
        imageView.setImageResource(R.drawable.icon_real_bg);

        // WRAP_CONTENT keeps the guide image at the size of its drawable.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        guideView = GuideView.Builder
                .newInstance(getActivity())
                .setTargetView(text_real)
                .setCustomGuideView(imageView)
                .setDirection(GuideView.Direction.LEFT_BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR)
                .setBgColor(getResources().getColor(R.color.shadow))
                .setGuideListener(new TabHomeGuideListener(this))
                .build();
        guideView.show();
    }

}
