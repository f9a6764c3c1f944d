/*
 * Holds two tabs, TabHomeFragment and TabSquareFragment, in the replace_fragment container, along
 * with a button that creates or opens a room, a link to a web page and a scrolling notice banner.
 * initViews shows the first tab; a tap on a tab header sets onlineSelected, restyles the headers
 * in updateTabState, then swaps the visible child in switchTab. Both updateTabState and onResume
 * read onlineSelected and the current user to decide whether btn_openroom and more are shown. The
 * notice text comes from MainActivity.pendingText, which is applied in initViews and again in each
 * onStart, or it is passed in through showNotice.
 */
package com.belnorex.haile19.activity.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.MarkupSpanUtil;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.RoomCreateActivity;
import com.belnorex.haile19.activity.WebViewActivity;
import com.belnorex.haile19.util.NumericUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.view.MarqueeTextView;

/**
 * 功能： 打电话 开房间 入口
 */
public class DRFragment extends BaseFragment{

    @Bind(R.id.rl_online)
    RelativeLayout rl_online;
    @Bind(R.id.rl_room)
    RelativeLayout rl_room;
    @Bind(R.id.text_online)
    TextView text_online;
    @Bind(R.id.text_room)
    TextView text_room;

    @Bind(R.id.replace_fragment)
    FrameLayout replace_fragment;

    @Bind(R.id.btn_openroom)
    TextView btn_openroom;
    @Bind(R.id.more) TextView more;
    @Bind(R.id.ll_notice)
    LinearLayout ll_notice;
    @Bind(R.id.img_notice)
    ImageView img_notice;
    @Bind(R.id.tv_run)
    MarqueeTextView runTextView;

    /**
     * True while the first tab (index 0) is selected; it sets the header styling, the open-room
     * button visibility and the onResume branch.
     */
    boolean onlineSelected = true;

    /**
     * Hands the layout id to BaseFragment, whose views the binder later wires into the fields
     * below.
     */
    public DRFragment() {
        super(R.layout.fragment_dr);
    }

    /**
     * Set in initViews; showNotice and the room-entry branch of OnClick read it, so those must not
     * run before initViews.
     */
    public MainActivity mainActivity;

    /**
     * Both start null; switchTab fills them either by tag lookup or by creating them on first use.
     */
    public TabHomeFragment homeFragment;
    public TabSquareFragment squareFragment;

    @Override
    protected void initViews() {
        more.setBackgroundResource(R.drawable.btn_auth_selector);
        // The host must be a MainActivity, or this cast throws.
        mainActivity = (MainActivity) getActivity();
        // Only the child fragment is shown here; updateTabState is not called, so the headers keep
        // the look the layout gives them until the first tab tap.
        switchTab(0);

        ((AnimationDrawable)img_notice.getDrawable()).start();

        // A marquee only scrolls on a single line; a repeat limit of -1 makes it repeat without
        // end.
        runTextView.setSingleLine(true);
        runTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        runTextView.setMarqueeRepeatLimit(-1);

        // The banner stays hidden unless pendingText is non-empty; pendingText must not be null,
        // since equals is called on it.
        if(!MainActivity.pendingText.equals("")) {
            ll_notice.setVisibility(View.VISIBLE);
            // LinkMovementMethod lets the clickable spans built below react to taps.
            runTextView.setMovementMethod(LinkMovementMethod.getInstance());
            runTextView.setTextColor(mainActivity.getResources().getColor(R.color.white));
            // The text is filtered by contentFilter first, then turned into clickable spans
            // against mainActivity.
            runTextView.setText(MarkupSpanUtil.buildClickableSpannable(StringUtil.contentFilter(MainActivity.pendingText), mainActivity));
        }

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick({R.id.more, R.id.rl_online, R.id.rl_room, R.id.btn_openroom})
    public void OnClick(View view){
        // Branches on the clicked view's id; the binder sends all four buttons here.
        switch (view.getId()){
            case R.id.rl_online:
                // The flag is set before updateTabState because that method reads it to style the
                // headers.
                onlineSelected = true;
                updateTabState();
                switchTab(0);
                break;
            case R.id.rl_room:
                onlineSelected = false;
                updateTabState();
                switchTab(1);
                break;
            case R.id.more:
                WebViewActivity.start(getContext(), "http://static.example/pages/makeMoney.html", "赚钱攻略");
                break;
            case R.id.btn_openroom:
                // A user with a null or zero group id has no room yet and is sent to
                // RoomCreateActivity; otherwise the app enters that group's room with an empty
                // third argument.
                if (NumericUtil.isNullOr0(AppGlobals.getCurrentUser().getGroupId())) {
                    startActivity(new Intent(getContext(), RoomCreateActivity.class));
                } else {
                    MCApplication.getInstance().enterGroupRoom(mainActivity, AppGlobals.getCurrentUser().getGroupId(), "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * View.setBackground needs API 16, which is why this method carries the TargetApi(16) mark.
     */
    @TargetApi(16)
    private void updateTabState(){
        // The selected tab gets its select drawable and the other tab its notselect drawable; with
        // onlineSelected true, rl_online gets select_online_bg and rl_room gets notselect_room_bg.
        rl_online.setBackground(getResources().getDrawable(onlineSelected ? R.drawable.select_online_bg : R.drawable.notselect_online_bg));
        rl_room.setBackground(getResources().getDrawable(onlineSelected ? R.drawable.notselect_room_bg : R.drawable.select_room_bg));

        text_online.setTextColor(onlineSelected ? getResources().getColor(R.color.onlineorroom) : getResources().getColor(R.color.white));
        text_room.setTextColor(onlineSelected ? getResources().getColor(R.color.white) : getResources().getColor(R.color.onlineorroom));

        // The open-room button appears only on the room tab.
        btn_openroom.setVisibility(onlineSelected ? View.GONE : View.VISIBLE);
        // This test equals !onlineSelected, because the visibility was set on the line just above.
        if (btn_openroom.getVisibility() == View.VISIBLE) {
            more.setVisibility(View.GONE);
        } else {
            // more shows only for a user who is not real and whose sex is 2; for example, isReal
            // false with sex 2 shows it, while sex 1 hides it. Unlike onResume, this code does not
            // check for a null current user.
            if (AppGlobals.getCurrentUser().isReal() || AppGlobals.getCurrentUser().getSex() != 2) {
                more.setVisibility(View.GONE);
            } else {
                more.setVisibility(View.VISIBLE);
            }
        }
    }

    private void switchTab(int tab){
        // Uses the activity's fragment manager, so the tags below are looked up across the whole
        // activity.
        android.support.v4.app.FragmentManager manager = getActivity().getSupportFragmentManager();
        // After the activity is recreated, the fields are null but the tagged fragments still
        // exist, so reusing them here avoids adding a second copy.
        if (homeFragment == null) {
            homeFragment = (TabHomeFragment) manager.findFragmentByTag("tab_home");
        }
        if (squareFragment == null) {
            squareFragment = (TabSquareFragment) manager.findFragmentByTag("tab_square");
        }
        android.support.v4.app.FragmentTransaction transaction = manager.beginTransaction();
        // Hides both children first, so that only the tab chosen below is shown.
        hideFragments(transaction);

        switch (tab){
            case 0:
                if(homeFragment != null){
                    transaction.show(homeFragment);
                }else{
                    homeFragment = new TabHomeFragment();
                    transaction.add(R.id.replace_fragment, homeFragment, "tab_home");
                }
                break;
            case 1:
                if(squareFragment != null){
                    transaction.show(squareFragment);
                }else{
                    squareFragment = new TabSquareFragment();
                    transaction.add(R.id.replace_fragment, squareFragment, "tab_square");
                }
            default:
                break;
        }
        // commit schedules the transaction, so the show or hide takes effect later rather than
        // before this method returns.
        transaction.commit();
    }

    /**
     * Hides only the children that already exist, so calling it before either has been created
     * does nothing.
     */
    public void hideFragments(android.support.v4.app.FragmentTransaction transaction){
        if(homeFragment != null){
            transaction.hide(homeFragment);
        }
        if(squareFragment != null){
            transaction.hide(squareFragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no current user, the method returns and leaves the button states as they were.
        if (AppGlobals.getCurrentUser() == null) {
            return;
        }
        if (!onlineSelected) {
            // The label reads "create room" when the user has no group id and "open room"
            // otherwise, matching the two branches in OnClick; visibility is left to
            // updateTabState.
            btn_openroom.setText(NumericUtil.isNullOr0(AppGlobals.getCurrentUser().getGroupId()) ? "创建房间" : "开启房间");
            more.setVisibility(View.GONE);
        } else {
            btn_openroom.setVisibility(View.GONE);
            // Same rule for more as in updateTabState: it shows only for a user who is not real
            // and whose sex is 2.
            if (AppGlobals.getCurrentUser().isReal() || AppGlobals.getCurrentUser().getSex() != 2) {
                more.setVisibility(View.GONE);
            } else {
                more.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * mainActivity must already be set by initViews, since it supplies the color and the span
     * context.
     */
    public void showNotice(String notice) {
        ll_notice.setVisibility(View.VISIBLE);
        runTextView.setMovementMethod(LinkMovementMethod.getInstance());
        runTextView.setTextColor(mainActivity.getResources().getColor(R.color.white));
        runTextView.setText(MarkupSpanUtil.buildClickableSpannable(StringUtil.contentFilter(notice), mainActivity));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so a pending notice is applied again after the
        // fragment returns to the foreground.
        if(!MainActivity.pendingText.equals("")) {
            showNotice(MainActivity.pendingText);
        }
    }
}
