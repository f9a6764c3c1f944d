/*
 * Builds a full-width popup of gift choices, paging the gifts into 5-column by 2-row grids inside
 * a ViewPager. Construction inflates the layout, binds the views and then loads data. It starts a
 * gold request and takes the gift list from cached JSON in preferences when present, otherwise
 * from GiftListRequest, whose result arrives through onGiftsLoaded. Each page's grid adapter
 * reports clicks to GiftSelectRelay, which reads gifts, currentUser and giftCount from this popup
 * to send a gift and then dismisses it. GiftDismissListener resets the window alpha when the popup
 * closes.
 */
package com.belnorex.haile19.view.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RechargeActivity;
import com.belnorex.haile19.adapter.ViewPagerAdapter;
import com.belnorex.haile19.task.GiftListRequest;
import com.belnorex.haile19.task.GoldRequest;
import com.belnorex.haile19.model.GiftModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.view.gift.adapter.GiftGridAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Gift picker shown over the one-to-one chat or call screen: gifts in pages of columns x rows grids, with gold
 * balance and recharge.
 */
public class GiftPopupWindow extends PopupWindow implements OnClickListener {

    /**
     * Full list that the pages slice and that GiftSelectRelay indexes; it stays null until the
     * cache or onGiftsLoaded fills it.
     */
    List<GiftModel>    gifts;
    private TextView         failText;
    private ProgressBar loadingBar;
    private ViewPager  pager;

    private TextView         goldText;
    /**
     * Quantity sent with each gift; nothing in this class changes it from 1.
     */
    int        giftCount         = 1;
    private int        lastIndex         = -1;
    /**
     * GiftSelectRelay reads this user's id, so setUser must supply a user before any gift is
     * clicked.
     */
    UserModel currentUser = null;

    // 5 列 2 行的 gridView
    private final int columns = 5;
    private final int rows    = 2;

    /**
     * Package-visible so that GiftSelectRelay can build a GiftSender from it.
     */
    BaseActivity activity;

    @SuppressLint("InflateParams")
    public GiftPopupWindow(BaseActivity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_p2p_gift, null);
        setContentView(view);

        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);

        // Being focusable and outside-touchable with a background drawable lets the back key or a
        // touch outside close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.mypopwindow_anim_style);

        setOnDismissListener(new GiftDismissListener(this, activity));

        // Views must be bound before loadGifts, which writes to the gold label and the loading
        // views.
        bindViews(view);
        loadGifts();
    }

    private void bindViews(View gift) {
        loadingBar = (ProgressBar) gift.findViewById(R.id.gift_loading_progress);
        failText = (TextView) gift.findViewById(R.id.tv_loading_fail);
        pager = (ViewPager) gift.findViewById(R.id.gift_pager);
        goldText = (TextView) gift.findViewById(R.id.tv_gold);

        failText.setOnClickListener(this);
        // This area and the recharge layout get this listener too, but onClick has no case for
        // their ids, so clicks on them do nothing.
        gift.findViewById(R.id.layout_top_null).setOnClickListener(this);
        gift.findViewById(R.id.layout_recharge).setOnClickListener(this);
        gift.findViewById(R.id.btn_recharge).setOnClickListener(this);
    }

    public void setUser(UserModel user) {
        // A null user is ignored, and the previous user is kept.
        if (user != null) {
            this.currentUser = user;
            setCurrentUser(currentUser);
        }
    }

    private void loadGifts() {
        new GoldRequest(this).request();
        setCurrentUser(currentUser);
        // The gold label is filled from the shared AppGlobals value now; refreshGold rewrites it
        // from the same value later.
        goldText.setText(MessageFormat.format("{0}", AppGlobals.lastRefreshTime));

        // A non-blank cached list skips the network request; the preference is read once for this
        // check and again for parsing.
        if (StringUtil.isNotBlank(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.GIFT_LIST, null))) {
            gifts = JsonUtil.Json2List(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.GIFT_LIST, ""), GiftModel.class);
            loadingBar.setVisibility(View.GONE);
            // showGiftPages needs gifts to be set, because the page count and the slicing read its
            // size.
            showGiftPages();
        } else {
            new GiftListRequest(this).request();
        }
    }

    private void showGiftPages() {
        List<View> giftPage = new ArrayList<>();
        // pageCount is evaluated again on each pass, but gifts does not change during the loop.
        for (int pageIndex = 0; pageIndex < pageCount(columns, rows); pageIndex++) {
            giftPage.add(createGridPage(columns, rows, pageIndex));
        }
        ViewPagerAdapter presentAdapter = new ViewPagerAdapter(giftPage);
        pager.setAdapter(presentAdapter);
    }

    private View createGridPage(int columns, int rows, int pageIndex) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        GridView gridView = (GridView) inflater.inflate(R.layout.room_gift_gridview, null).findViewById(R.id.room_gift_gv);
        List<GiftModel> giftItems = new ArrayList<>();
        // With 10 gifts per page and 23 gifts, page 2 starts at 20 and its end is capped from 30
        // to 23, so it holds 3 gifts.
        int startIndex = pageIndex * (columns * rows);
        int endIndex = columns * rows * (pageIndex + 1) > gifts.size() ? gifts.size() : columns * rows * (pageIndex + 1);
        // The sublist is copied, so each page's adapter owns a separate list.
        giftItems.addAll(gifts.subList((startIndex), endIndex));

        GiftGridAdapter adapter = new GiftGridAdapter(giftItems, this, pageIndex, new GiftSelectRelay(this));
        gridView.setAdapter(adapter);
        // The column count must match the page size used in the slice above, or the grid rows
        // would not line up with pages.
        gridView.setNumColumns(columns);

        return gridView;
    }

    /**
     * Ceiling division: 23 gifts over 10 per page gives 3 pages, 20 gives exactly 2, and an empty
     * list gives 0.
     */
    private int pageCount(int column, int rows) {
        int size = gifts.size();
        if (size % (column * rows) == 0) {
            return size / (column * rows);
        }
        return size / (column * rows) + 1;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * toggle popup window
     */
    public void toggle(View anchor) {
        if (!isShowing()) {
            // The negative y offset lifts the popup 311.5 dp, converted to pixels, above the
            // anchor's bottom edge, so it opens over the anchor.
            showAsDropDown(anchor,
                    0,
                    -ScreenUtil.dip2px(activity, 311.5f));
        } else {
            dismiss();
        }
    }

    public void setCurrentUser(UserModel user) {
        this.currentUser = user;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_loading_fail:
                // Retries a failed load: the fail text hides, the spinner shows, and onGiftsLoaded
                // settles the state again.
                failText.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
                new GiftListRequest(this).request();
                break;
            case R.id.btn_recharge:
                this.getActivity().startActivity(new Intent(getActivity(), RechargeActivity.class));
                // Opening recharge also closes the picker.
                dismiss();
                break;
        }
    }

    public void onGiftsLoaded(boolean success, List<GiftModel> data) {
        // A null list counts as a failure; any pages already shown stay in place and the retry
        // text appears.
        if (success && data != null) {
            gifts = data;
            loadingBar.setVisibility(View.GONE);
            // Each successful load builds new pages and a new adapter, replacing whatever was
            // shown.
            showGiftPages();
        } else {
            failText.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        }
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    public void refreshGold() {
        // Only re-reads the shared global value into the label; nothing is fetched here.
        goldText.setText(AppGlobals.lastRefreshTime + "");
    }
}
