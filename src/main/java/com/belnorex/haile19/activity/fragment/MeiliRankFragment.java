/*
 * Shows one ranking as three RankFragment pages, for the day, week and month periods, in a
 * ViewPager; all three pages share one rankType. A tap on a period header moves the pager, and the
 * page-change listener keeps the header styling in step and loads the page shown. loadRankIfNeeded
 * refreshes a page only when it is still empty. initViews loads the first page itself.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 魅力值tab界面，管理3个页面
 */
public class MeiliRankFragment extends BaseFragment {

    public BaseActivity activity;

    @Bind(R.id.div_day)
    View div_day;
    @Bind(R.id.div_week)
    View div_week;
    @Bind(R.id.div_month)
    View div_month;

    @Bind(R.id.tv_day)
    TextView tv_day;
    @Bind(R.id.tv_week)
    TextView tv_week;
    @Bind(R.id.tv_month)
    TextView tv_month;

    @Bind(R.id.vp_rank1)
    ViewPager vp_rank;

    /**
     * Holds the three pages in pager order: day at 0, week at 1, month at 2; loadRankIfNeeded
     * indexes into it.
     */
    List<Fragment> fragments = new ArrayList<>();

    RankFragment dayRankFragment, weekRankFragment, monthRankFragment;

    /**
     * Passed to every page in initViews, so setRankType has effect only when called before that.
     */
    int rankType = 1;

    public MeiliRankFragment() {
        super(R.layout.fragment_tab_meili);
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    @Override
    protected void initViews() {
        activity = (BaseActivity) getActivity();

        dayRankFragment = new RankFragment();
        // The first argument gives the period (1 day, 2 week, 3 month); the second is the shared
        // rankType.
        dayRankFragment.setRankArgs(1, this.rankType);

        weekRankFragment = new RankFragment();
        weekRankFragment.setRankArgs(2, this.rankType);

        monthRankFragment = new RankFragment();
        monthRankFragment.setRankArgs(3, this.rankType);

        // Clears the list first, so running initViews again after the view is recreated does not
        // leave stale pages.
        fragments.clear();
        fragments.add(dayRankFragment);
        fragments.add(weekRankFragment);
        fragments.add(monthRankFragment);
        vp_rank.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        // A limit of 3 covers both pages beside the current one, so none of the three pages is
        // torn down while swiping.
        vp_rank.setOffscreenPageLimit(3);
        //选项改变事件，1.更新tab状态，2.需要加载数据的话，进行加载
        vp_rank.addOnPageChangeListener(new MeiliRankPageListener(this));

        // ViewPager does not report a page selection for its starting page, so the first page is
        // loaded here explicitly.
        loadRankIfNeeded(0);
    }



    @Override
    protected void initData() {

    }

    /**
     * position must be 0 to 2, matching the fragments list; any other value throws.
     */
    void loadRankIfNeeded(int position) {
        RankFragment fragment = (RankFragment) fragments.get(position);
        // A page that already has items is not refreshed, so swiping back to it keeps its data.
        if (!fragment.hasItems()) {
            fragment.beginRefreshing();
        }
    }

    // 点击tab事件
    @OnClick({R.id.layout_day, R.id.layout_week, R.id.layout_month})
    void onclick(View v) {
        // Only moves the pager; header styling and loading are left to the page-change listener.
        switch (v.getId()) {
            case R.id.layout_day:
                vp_rank.setCurrentItem(0);
                break;
            case R.id.layout_week:
                vp_rank.setCurrentItem(1);
                break;
            case R.id.layout_month:
                vp_rank.setCurrentItem(2);
                break;
        }
    }

    //切换tab，更新item状态
    void updateTabIndicator(int position) {
        // Example: position 1 shows only div_week and gives tv_week the theme_n color, while the
        // other two labels get text_default_l.
        div_day.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        div_week.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        div_month.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        tv_day.setTextColor(getResources().getColor(position == 0 ? R.color.theme_n : R.color.text_default_l));
        tv_week.setTextColor(getResources().getColor(position == 1 ? R.color.theme_n : R.color.text_default_l));
        tv_month.setTextColor(getResources().getColor(position == 2 ? R.color.theme_n : R.color.text_default_l));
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
}
