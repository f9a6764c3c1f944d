/*
 * Shows rankings as three pages in a ViewPager: day, week and month. Each page is a RankFragment
 * given its period (1, 2 or 3) and the rank type read from the Intent. Tapping a tab header moves
 * the pager, and a RankPageChangeListener built with this activity is registered for page changes.
 * updateTabs highlights the selected tab, and showFragment starts a refresh only for a page that
 * has no items yet. The first page is loaded at creation through showFragment(0).
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.fragment.RankFragment;
import com.belnorex.haile19.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity {

    @Bind(R.id.vp_rank)
    ViewPager vp_rank;
    @Bind(R.id.tv_day)
    TextView tv_day;
    @Bind(R.id.tv_week)
    TextView tv_week;
    @Bind(R.id.tv_month)
    TextView tv_month;
    @Bind(R.id.div_day)
    View div_day;
    @Bind(R.id.div_week)
    View div_week;
    @Bind(R.id.div_month)
    View div_month;

    /**
     * 今日排行榜
     */
    RankFragment dayFragment;
    /**
     * 本周排行榜
     */
    RankFragment weekFragment;
    /**
     * 本月排行榜
     */
    RankFragment monthFragment;
    /**
     * 存储 Fragment
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    //排序的类型
    int rankType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Defaults to 1 when the caller sends no RANK_TYPE extra. The same value goes to all three
        // fragments; only the period differs.
        rankType = getIntent().getIntExtra("RANK_TYPE", 1);
        dayFragment = new RankFragment();
        dayFragment.setRankArgs(1, rankType);
        weekFragment = new RankFragment();
        weekFragment.setRankArgs(2, rankType);
        monthFragment = new RankFragment();
        monthFragment.setRankArgs(3, rankType);
        // The order of adding fixes the page index: 0 is day, 1 is week and 2 is month, matching
        // onclick and updateTabs.
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        vp_rank.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 is at least the number of other pages, so the pager keeps every fragment
        // alive when switching and a loaded list is not rebuilt.
        vp_rank.setOffscreenPageLimit(3);
        vp_rank.addOnPageChangeListener(new RankPageChangeListener(this));
        // Only page 0 is refreshed here; the others are loaded only if showFragment is later
        // called with their index.
        showFragment(0);
    }

    /**
     * @param position tab索引
     */
    void showFragment(int position) {
        // The cast holds because every entry added in initViews is a RankFragment. position must
        // be 0 to 2, or get throws.
        RankFragment fragment = (RankFragment) fragments.get(position);
        // Skipping fragments that already have items means that returning to a tab does not reload
        // it.
        if (!fragment.hasItems())
            fragment.beginRefreshing();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.layout_day, R.id.layout_week, R.id.layout_month})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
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

    /**
     * 切换 Tabs 色彩及分割线显示
     *
     * @param position tab索引
     */
    final void updateTabs(int position) {
        // Exactly one divider and one label are highlighted for positions 0 to 2. Any other value
        // hides all dividers and greys all labels.
        div_day.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        div_week.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        div_month.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        tv_day.setTextColor(getResources().getColor(position == 0 ? R.color.theme_n : R.color.text_default_l));
        tv_week.setTextColor(getResources().getColor(position == 1 ? R.color.theme_n : R.color.text_default_l));
        tv_month.setTextColor(getResources().getColor(position == 2 ? R.color.theme_n : R.color.text_default_l));
    }
}
