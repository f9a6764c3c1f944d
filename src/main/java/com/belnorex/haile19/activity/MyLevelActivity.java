/*
 * Shows the current user's level: a header with a horizontal row of level points, a red progress
 * line over a white track, the experience value and VIP panels, a recycler of level types and a
 * footer link. onCreate binds views and builds the refresh layout, adapter, header and footer in
 * initViews, then loadLevelData shows a loading indicator and starts a TuidQueryTask for the
 * current user with a MyLevelLoadCallback. userLevel and levelModels must be set before
 * updateVipView, populateLevelBar, refreshLevelInfo or updateProgress run, since each reads them
 * without checks. A pull-down repeats the same load.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.LevelTypeAdapter;
import com.belnorex.haile19.model.level.LevelTypeModel;
import com.belnorex.haile19.model.level.SimpleLevelModel;
import com.belnorex.haile19.model.level.UserLevelModel;
import com.belnorex.haile19.task.TuidQueryTask;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.view.listplay.XCRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyLevelActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;

    @Bind(R.id.recyclerview_level)
    XCRecyclerView mRecyclerView;

    @Bind(R.id.title_name)
    TextView title_name;

    /**
     * Built over levelTypes in initViews and given a MyLevelItemClickListener there.
     */
    public  LevelTypeAdapter levelAdapter;

    View headView;
    View footView;

    LinearLayout levelImageContainer;

    int levelIndex;

    private HorizontalScrollView levelScrollView;
    private ImageView levelHeadImage;
    private TextView expText;
    private RelativeLayout vipLayout;
    private RelativeLayout notVipLayout;
    private TextView vipFirstDescText;
    private TextView vipSecondDescText;
    private TextView vipFirstDesc2Text;
    private TextView becomeVipButton;
    private View redLine;
    private View whiteLine;
    /**
     * Fraction of the current level completed: the model's percentage divided by 100, so 40
     * becomes 0.4; set in updateProgress.
     */
    private double completeProportion;
    /**
     * Point image and label per point index, filled by createLevelPointView; updateProgress
     * recolours the images by that index.
     */
    private SparseArray<ImageView> levelPointImages;
    private SparseArray<TextView> levelPointTexts;
    private TextView upgradeText;

    UserLevelModel userLevel;
    List<SimpleLevelModel> levelModels;

    /**
     * Level badge per level, indexed by level minus one: level 1 uses entry 0 and level 50 entry
     * 49.
     */
    private int[] levelDrawables = new int[]{
            R.drawable.level_1,
            R.drawable.level_2,
            R.drawable.level_3,
            R.drawable.level_4,
            R.drawable.level_5,
            R.drawable.level_6,
            R.drawable.level_7,
            R.drawable.level_8,
            R.drawable.level_9,
            R.drawable.level_10,
            R.drawable.level_11,
            R.drawable.level_12,
            R.drawable.level_13,
            R.drawable.level_14,
            R.drawable.level_15,
            R.drawable.level_16,
            R.drawable.level_17,
            R.drawable.level_18,
            R.drawable.level_19,
            R.drawable.level_20,
            R.drawable.level_21,
            R.drawable.level_22,
            R.drawable.level_23,
            R.drawable.level_24,
            R.drawable.level_25,
            R.drawable.level_26,
            R.drawable.level_27,
            R.drawable.level_28,
            R.drawable.level_29,
            R.drawable.level_30,
            R.drawable.level_31,
            R.drawable.level_32,
            R.drawable.level_33,
            R.drawable.level_34,
            R.drawable.level_35,
            R.drawable.level_36,
            R.drawable.level_37,
            R.drawable.level_38,
            R.drawable.level_39,
            R.drawable.level_40,
            R.drawable.level_41,
            R.drawable.level_42,
            R.drawable.level_43,
            R.drawable.level_44,
            R.drawable.level_45,
            R.drawable.level_46,
            R.drawable.level_47,
            R.drawable.level_48,
            R.drawable.level_49,
            R.drawable.level_50,
    };

    List<LevelTypeModel> levelTypes = new ArrayList<LevelTypeModel>();

    /**
     * Starts true; MyLevelLoadCallback clears it once the first load has filled the level bar.
     */
    boolean isFirstLoad = true;

    /**
     * Only the back id is handled; it closes the screen.
     */
    @OnClick(R.id.back)
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_level);
        // Must run after setContentView so the bound ids exist in the inflated layout; initViews
        // relies on these fields.
        ButterKnife.bind(this);

        initViews();
        loadLevelData();
    }

    private void loadLevelData() {
        showLoading(this);
        // The user id is read from AppGlobals on every call, so each refresh queries the user
        // current at that moment.
        new TuidQueryTask(new MyLevelLoadCallback(this)).loadTuidInfo(AppGlobals.getCurrentUser().getUserId());
    }

    private void initViews() {
        title_name.setText("我的等级");
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);

        levelAdapter = new LevelTypeAdapter(levelTypes, getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // Inflated with the recycler as parent but not attached, so its layout params suit the
        // recycler; initHeadView looks up the header's children and therefore must come after this
        // line.
        headView = LayoutInflater.from(this).inflate(R.layout.head_level, mRecyclerView, false);
        initHeadView();

        footView = LayoutInflater.from(this).inflate(R.layout.foot_level, mRecyclerView, false);
        initFootView();

        mRecyclerView.setAdapter(levelAdapter);
        mRecyclerView.addHeaderView(headView);
        mRecyclerView.addFooterView(footView);

        levelAdapter.setListener(new MyLevelItemClickListener(this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down reruns the full load, including the loading indicator and a new task.
        loadLevelData();
    }

    /**
     * Public so the refresh animation can be stopped from outside this activity.
     */
    public void endRefreshing() {
        recyclerview_refresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means no load-more step is started.
        return false;
    }

    private void initHeadView() {
        levelScrollView = (HorizontalScrollView) headView.findViewById(R.id.scrollview_level);
        levelImageContainer = (LinearLayout) headView.findViewById(R.id.ll_content_img);
        expText = (TextView) headView.findViewById(R.id.tv_exp);
        redLine = headView.findViewById(R.id.red_line);
        whiteLine = headView.findViewById(R.id.white_line);
        levelHeadImage = (ImageView) headView.findViewById(R.id.img_level_head);
        vipLayout = (RelativeLayout) headView.findViewById(R.id.rl_is_vip);
        notVipLayout = (RelativeLayout) headView.findViewById(R.id.rl_not_vip);
        vipFirstDescText = (TextView) headView.findViewById(R.id.tv_vip_first_desc_1);
        vipSecondDescText = (TextView) headView.findViewById(R.id.tv_vip_second_desc);
        vipFirstDesc2Text = (TextView) headView.findViewById(R.id.tv_vip_first_desc_2);
        becomeVipButton = (TextView) headView.findViewById(R.id.tv_tobe_vip);
        becomeVipButton.setOnClickListener(new MyLevelVipClickListener(this));
    }

    /**
     * Vip equal to 0 shows the non-VIP panel with one description; any other value shows the VIP
     * panel with both the description and the acceleration text.
     */
    final void updateVipView() {
        if (userLevel.getVip() == 0) {
            notVipLayout.setVisibility(View.VISIBLE);
            vipLayout.setVisibility(View.GONE);
            vipFirstDesc2Text.setText(userLevel.getVipDesc());
        } else {
            notVipLayout.setVisibility(View.GONE);
            vipLayout.setVisibility(View.VISIBLE);
            vipFirstDescText.setText(userLevel.getVipDesc());
            vipSecondDescText.setText(userLevel.getVipAccelerateDesc());
        }
    }

    private void initFootView() {
        upgradeText = (TextView) footView.findViewById(R.id.tv_up_mylevel);
        upgradeText.setOnClickListener(new MyLevelHelpClickListener(this));
    }

    /**
     * Fills the header bar: shows the experience text, picks the badge, creates the point maps if
     * absent and adds one point view per level model. The last step registers a
     * MyLevelLayoutListener on the container's view tree, so it is notified when the container is
     * laid out with the new points.
     */
    final void populateLevelBar() {
        expText.setText("" + userLevel.getPresentExp());
        expText.setVisibility(View.VISIBLE);

        // Levels above 50 fall back to the last badge; level 57, for example, uses
        // levelDrawables[49].
        if (userLevel.getLevel() <= 50) {
            levelHeadImage.setImageResource(levelDrawables[userLevel.getLevel() - 1]);
        } else {
            levelHeadImage.setImageResource(levelDrawables[49]);
        }

        if (levelPointImages == null) {
            levelPointImages = new SparseArray<>();
        }

        if (levelPointTexts == null) {
            levelPointTexts = new SparseArray<>();
        }

        for (int i = 0; i < levelModels.size(); i++) {
            // Only the final index gets the end-point layout: with 5 models, indexes 0 to 3 use
            // the regular point and index 4 the last one.
            if (i != levelModels.size() - 1) {
                View view = createLevelPointView(i, false);
                levelImageContainer.addView(view, i);
            } else {
                View view = createLevelPointView(i, true);
                levelImageContainer.addView(view, i);
            }
        }
        levelImageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new MyLevelLayoutListener(this));
    }

    /**
     * Later-load update: rewrites the experience text and badge and recolours and resizes the
     * progress, reusing the point views populateLevelBar created, so its maps must already exist.
     */
    final void refreshLevelInfo() {
        expText.setText("" + userLevel.getPresentExp());
        if (userLevel.getLevel() <= 50) {
            levelHeadImage.setImageResource(levelDrawables[userLevel.getLevel() - 1]);
        } else {
            levelHeadImage.setImageResource(levelDrawables[49]);
        }
        updateProgress(userLevel.getLevel());
    }

    /**
     * Inflates one point for model i, labels it LV plus the model's level id and records its image
     * and label under key i; the two branches differ only in the layout inflated. Both maps must
     * already exist, as populateLevelBar ensures.
     */
    private View createLevelPointView(int i, boolean isLastPoint) {
        View itemPointView;
        if (!isLastPoint) {
            itemPointView = LayoutInflater.from(this).inflate(R.layout.item_lv_tagpoint, levelImageContainer , false);
            ImageView pointImg = (ImageView) itemPointView.findViewById(R.id.image);
            TextView levelText = (TextView) itemPointView.findViewById(R.id.tv_level_seekbar);
            levelText.setText("LV" + levelModels.get(i).getLevelId());
            levelPointImages.put(i, pointImg);
            levelPointTexts.put(i, levelText);
        } else {
            itemPointView = LayoutInflater.from(this).inflate(R.layout.item_lv_lastpoint,levelImageContainer , false);
            ImageView pointImg = (ImageView) itemPointView.findViewById(R.id.image);
            TextView levelText = (TextView) itemPointView.findViewById(R.id.tv_level_seekbar);
            levelText.setText("LV" + levelModels.get(i).getLevelId());
            levelPointImages.put(i, pointImg);
            levelPointTexts.put(i, levelText);
        }
        return  itemPointView;
    }

    /**
     * Colours points and sizes lines on a 100 dp grid: each level gap is 100 dp and both lines
     * start 50 dp in. With dip2px(100) = 300 px, 5 models, level 3 and proportion 40: points 0 to
     * 2 turn red and 3 to 4 white, the white width is 4 × 300 = 1200 px, and the red width is 2 ×
     * 300 + (int)(0.4 × 300) = 720 px.
     */
    void updateProgress(int levelIndex) {
        completeProportion = userLevel.getCompleteProportion() / 100.0;
        for (int i = 0; i < levelPointImages.size(); i++) {
            if (i < levelIndex) {
                levelPointImages.get(i).setImageResource(R.drawable.level_red_point);
            } else {
                levelPointImages.get(i).setImageResource(R.drawable.level_white_point);
            }
        }
        RelativeLayout.LayoutParams whiteParams = (RelativeLayout.LayoutParams) whiteLine.getLayoutParams();
        whiteParams.width = (levelModels.size() - 1) * ScreenUtil.dip2px(getApplicationContext(), 100);
        whiteParams.setMargins(ScreenUtil.dip2px(getApplicationContext(), 50), 0, 0, 0);
        whiteLine.setLayoutParams(whiteParams);
        RelativeLayout.LayoutParams redParams = (RelativeLayout.LayoutParams) redLine.getLayoutParams();
        redParams.width = (userLevel.getLevel() - 1) * ScreenUtil.dip2px(getApplicationContext(), 100)
                + (int)(completeProportion * ScreenUtil.dip2px(getApplicationContext(), 100));
        redParams.setMargins(ScreenUtil.dip2px(getApplicationContext(), 50), 0, 0, 0);
        redLine.setLayoutParams(redParams);
        // The scroll offset equals the red width, which leaves the red line's end 50 dp from the
        // visible left edge.
        levelScrollView.scrollTo(redParams.width, 0);
        RelativeLayout.LayoutParams expParams = (RelativeLayout.LayoutParams) expText.getLayoutParams();
        // Centres the experience label on the red line's end: left margin = red width + 50 dp −
        // half the label width, with 10 dp at the bottom. getWidth is 0 until the label has been
        // laid out, so before that the label starts at the line's end instead.
        expParams.setMargins(redParams.width + ScreenUtil.dip2px(getApplicationContext(), 50) - expText.getWidth() / 2, 0, 0, ScreenUtil.dip2px(getApplicationContext(), 10));
        expText.setLayoutParams(expParams);
    }
}
