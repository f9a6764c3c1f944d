/*
 * Shows a bottom dialog of big emoji sets: a horizontal tab strip above a pager holding one
 * six-column grid per set and a final RoomPropView page. The set list comes from a cached JSON
 * string in PropertiesUtil. When that string is blank, FaceListLoader is started with this dialog,
 * and initLogic and getListFail are the public entry points for a loaded list or a failure.
 * Tapping an emoji passes its FaceItemModel to ComputeCallBack and dismisses the dialog.
 * onPageSelected and onRVItemClick keep the selected tab and the current page in step.
 */
package com.belnorex.haile19.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.adapter.BannerPagerAdapter;
import com.belnorex.haile19.adapter.BigEmojiAdapter;
import com.belnorex.haile19.adapter.BigEmojiTabAdapter;
import com.belnorex.haile19.dialog.room.RoomPropView;
import com.belnorex.haile19.model.bigemoji.FaceItemModel;
import com.belnorex.haile19.model.bigemoji.FaceModel;
import com.belnorex.haile19.model.bigemoji.FaceWrap;
import com.belnorex.haile19.task.FaceListLoader;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class BigEmojiDialog implements ViewPager.OnPageChangeListener, BGAOnRVItemClickListener {
    private List<FaceModel> faceTabModels;
    private BaseActivity activity;
    private Dialog dialog;

    private BigEmojiTabAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView_horizontal;
    private ProgressBar loading_progress;
    private TextView tv_loading_fail;

    private NoScrollViewPager viewPager;

    /**
     * May be null; the emoji click handler checks it before use.
     */
    ComputeCallBack computeCallBack;

    public interface ComputeCallBack {
        void onComputeEnd(FaceItemModel faceItemModel);
    }

    public BigEmojiDialog(BaseActivity activity, ComputeCallBack computeCallBack) {
        this.activity = activity;
        this.computeCallBack = computeCallBack;
    }

    /**
     * initView must run before initData, because initData can call getFaceTask, which uses
     * tv_loading_fail and loading_progress.
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        RelativeLayout frLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dialog_room_big_emoji, null);
        initView(frLayout);
        initData();
        dialog = new Dialog(activity, R.style.dialog_transparent);
        dialog.setContentView(frLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogAnimation2); // 添加动画
        // The attributes object is edited in place and then pushed back to the window through
        // onWindowAttributesChanged.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void initView(RelativeLayout frLayout) {
        this.viewPager = (NoScrollViewPager) frLayout.findViewById(R.id.viewpager);
        recyclerView_horizontal = (RecyclerView) frLayout.findViewById(R.id.recyclerView_horizontal);
        loading_progress = (ProgressBar) frLayout.findViewById(R.id.loading_progress);
        tv_loading_fail = (TextView) frLayout.findViewById(R.id.tv_loading_fail);
        linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_horizontal.setLayoutManager(linearLayoutManager);
        mAdapter = new BigEmojiTabAdapter(recyclerView_horizontal, activity);
        recyclerView_horizontal.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
        // Tapping the failure text retries the fetch, and getFaceTask hides that text again.
        tv_loading_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFaceTask();
            }
        });
    }

    /**
     * A non-blank cached string under BIG_EMOJI_TAB_LIST is parsed and laid out at once without a
     * fetch; a blank one starts FaceListLoader.
     */
    private void initData() {
        String faceTabStr = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.BIG_EMOJI_TAB_LIST, "");
        if (StringUtil.isNotBlank(faceTabStr)) {
            FaceWrap faceWrap = JsonUtil.Json2T(faceTabStr, FaceWrap.class);
            initLogic(faceWrap);
        } else {
            getFaceTask();
        }
    }

    /**
     * Hides any earlier failure message before loading and hands the progress bar to the loader.
     */
    final void getFaceTask() {
        tv_loading_fail.setVisibility(View.GONE);
        FaceListLoader faceListLoader = new FaceListLoader(activity, this, loading_progress);
        faceListLoader.load();
    }

    public void getListFail() {
        tv_loading_fail.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one pager page per face set in list order. It then appends an empty FaceModel to the
     * tab list and a RoomPropView page to the pager, so that tab i always matches page i. For
     * example, 3 sets give 4 tabs and 4 pages, with index 3 being the prop view.
     */
    public void initLogic(FaceWrap faceWrap) {
        faceTabModels = faceWrap.getFaceModels();
        loading_progress.setVisibility(View.GONE);
        List<View> mViewList = new ArrayList<>();
        for (int i = 0; i < faceTabModels.size(); i++) {
            List<FaceItemModel> faceItems = faceTabModels.get(i).getItems();
            mViewList.add(viewPagerItem(faceItems));
        }
        FaceModel faceModel1 = new FaceModel();
        faceTabModels.add(faceModel1);

        mViewList.add(new RoomPropView(this));

        mAdapter.setData(faceTabModels);

        // This local adapter shadows the field; the field stays the tab adapter that
        // onPageSelected and onRVItemClick use.
        BannerPagerAdapter mAdapter = new BannerPagerAdapter(mViewList, null);
        viewPager.setAdapter(mAdapter);
        // Setting the limit to the page count keeps every page alive once created instead of
        // rebuilding grids while swiping.
        viewPager.setOffscreenPageLimit(mViewList.size());
        viewPager.addOnPageChangeListener(this);
    }

    private View viewPagerItem(final List<FaceItemModel> items) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.gridview_big_emoji, null);
        RecyclerView gv = (RecyclerView) v.findViewById(R.id.gv);
        gv.setLayoutManager(new GridLayoutManager(activity, 6));
        BigEmojiAdapter mAdapter = new BigEmojiAdapter(gv, activity);
        gv.setAdapter(mAdapter);
        mAdapter.setData(items);
        // position indexes the same items list that was given to this grid's adapter, which the
        // final parameter captures.
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (computeCallBack != null) {
                    computeCallBack.onComputeEnd(items.get(position));
                }
                dismiss();
            }
        });
        return gv;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * When the user swipes, the tab strip scrolls to and highlights the matching tab.
     */
    @Override
    public void onPageSelected(int position) {
        recyclerView_horizontal.smoothScrollToPosition(position);
        mAdapter.setTabIndex(position);
    }

    /**
     * Scrolls the strip only when the tapped tab is partly hidden. Changing the page then calls
     * onPageSelected, which updates the highlight.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        if (isViewCovered(itemView)) {
            recyclerView_horizontal.smoothScrollToPosition(position);
        }
        viewPager.setCurrentItem(position);
        FaceModel faceModel = mAdapter.getItem(position);
        if (faceModel != null) {
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns true when the view is clipped so its global visible rect is smaller than its
     * measured size, when any ancestor is not VISIBLE, or when a later sibling of the view or of
     * any ancestor overlaps it. For example, a 60 px wide tab with only 40 px showing gives
     * widthMatch false and so returns true.
     */
    public boolean isViewCovered(final View view) {
        boolean currentPositionVisible = false;
        boolean isOtherViewCoverCurrent = false;
        Rect currentViewRect = new Rect();
        currentPositionVisible = view.getGlobalVisibleRect(currentViewRect);
        boolean heightMatch = currentViewRect.bottom - currentViewRect.top >= view.getMeasuredHeight();
        boolean widthMatch = currentViewRect.right - currentViewRect.left >= view.getMeasuredWidth();
        boolean totalViewVisible = currentPositionVisible && heightMatch && widthMatch;
        if (!totalViewVisible)
            return true;
        ViewParent parent = view.getParent();
        View currentView = view;
        while (parent instanceof ViewGroup) {
            ViewGroup currentParent = (ViewGroup) parent;
            if (currentParent.getVisibility() != View.VISIBLE) {
                isOtherViewCoverCurrent = true;
                break;
            }
            // Only children after the current one are checked, since later children draw on top of
            // earlier ones.
            final int start = indexOfViewInParent(currentView, currentParent) + 1;
            for (int i = start; i < currentParent.getChildCount(); i++) {
                Rect viewRect = new Rect();
                view.getGlobalVisibleRect(viewRect);
                View otherView = currentParent.getChildAt(i);
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);
                if (Rect.intersects(viewRect, otherViewRect)) {
                    isOtherViewCoverCurrent = true;
                    break;
                }
            }
            currentView = currentParent;
            parent = currentView.getParent();
        }
        return isOtherViewCoverCurrent;
    }

    /**
     * Returns the child count when the view is not found, so the caller's loop starts past the end
     * and checks nothing.
     */
    private int indexOfViewInParent(View view, ViewGroup parent) {
        int index;
        for (index = 0; index < parent.getChildCount(); index++) {
            if (parent.getChildAt(index) == view)
                break;
        }
        return index;
    }

    /**
     * Exposes the host activity to collaborators such as RoomPropView, which is built with this
     * dialog.
     */
    public BaseActivity getActivity() {
        return activity;
    }
}
