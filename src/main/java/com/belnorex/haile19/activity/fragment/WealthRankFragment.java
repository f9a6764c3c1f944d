/*
 * Hosts three RankFragment pages in a ViewPager behind tappable day, week and month headers.
 * Tapping a header moves the pager, and WealthPageChangeListener reacts to each selection through
 * updateTabStyle and loadTabData, so a page fetches its list the first time it is shown empty.
 */
package com.belnorex.haile19.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 财富排行榜：日榜、周榜、月榜三个分页
 *
 */
public class WealthRankFragment extends Fragment implements View.OnClickListener{

    /**
     * Set in setupTabs from the host activity.
     */
    public BaseActivity activity;

    private View rootView;
    private RelativeLayout dayLayout,weekLayout,monthLayout;
    private View dayDivider,weekDivider,monthDivider;
    private TextView dayText,weekText,monthText;
    private ViewPager viewPager;
    private RankFragment dayFragment,weekFragment,monthFragment;

    List<Fragment> fragments= new ArrayList<>();

    /**
     * Passed as the second argument to every RankFragment; setCurrentTab only takes effect if
     * called before onCreateView runs setupTabs. Not the same value as updateTabStyle's parameter
     * of the same name.
     */
    int currentTab =2;
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =inflater.inflate(R.layout.fragment_tab_wealth,container,false);
        findViews();
        setupTabs();
        return rootView;
    }
    private void setupTabs() {
        activity = (BaseActivity) getActivity();
        dayLayout = (RelativeLayout) rootView.findViewById(R.id.layout_day);
        weekLayout = (RelativeLayout) rootView.findViewById(R.id.layout_week);
        monthLayout = (RelativeLayout) rootView.findViewById(R.id.layout_month);
        dayLayout.setOnClickListener(this);
        weekLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);

        dayFragment =new RankFragment();
        // The first argument is 1, 2 and 3 for pages 0, 1 and 2.
        dayFragment.setRankArgs(1,currentTab);
        weekFragment =new RankFragment();
        weekFragment.setRankArgs(2,currentTab);
        monthFragment =new RankFragment();
        monthFragment.setRankArgs(3,currentTab);

        // Cleared before refilling so a recreated view does not stack extra pages onto the reused
        // list.
        fragments.clear();
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(),fragments));

        // A limit of 3 keeps all three pages alive, so a loaded list survives swiping away.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new WealthPageChangeListener(this));
        // The page listener is added after the adapter, so page 0 gets no onPageSelected call and
        // is loaded here directly.
        loadTabData(0);//加载第一页的榜单数据
    }


    /**
     * Position must be 0 to 2 or get throws IndexOutOfBoundsException; a page that already has
     * items is left alone, so revisiting a tab never reloads it.
     */
    void  loadTabData(int position){
        RankFragment mFragment =(RankFragment)fragments.get(position);
        if(!mFragment.hasItems()){
            mFragment.beginRefreshing();
        }
    }
    private void findViews() {
        dayDivider = rootView.findViewById(R.id.div_day);
        weekDivider = rootView.findViewById(R.id.div_week);
        monthDivider = rootView.findViewById(R.id.div_month);
        dayText = (TextView) rootView.findViewById(R.id.tv_day);
        weekText = (TextView) rootView.findViewById(R.id.tv_week);
        monthText = (TextView) rootView.findViewById(R.id.tv_month);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_rank2);
    }
    
    /**
     * Takes a page index 0 to 2, shadowing the field; for example, 1 shows only the week divider
     * and colors only the week text with theme_n.
     */
    void updateTabStyle(int currentTab){
        dayDivider.setVisibility(currentTab ==0 ? View.VISIBLE : View.GONE);
        weekDivider.setVisibility(currentTab ==1 ? View.VISIBLE : View.GONE);
        monthDivider.setVisibility(currentTab ==2 ? View.VISIBLE : View.GONE);

        dayText.setTextColor(getResources().getColor(currentTab ==0 ? R.color.theme_n : R.color.text_default_l));
        weekText.setTextColor(getResources().getColor(currentTab ==1 ? R.color.theme_n : R.color.text_default_l));
        monthText.setTextColor(getResources().getColor(currentTab ==2 ? R.color.theme_n : R.color.text_default_l));
    }
    @Override
    public void onClick(View view) {
        // Header taps only move the pager; restyling and loading follow from the page listener.
        switch (view.getId()){
            case R.id.layout_day:
                viewPager.setCurrentItem(0);
                break;
            case R.id.layout_week:
                viewPager.setCurrentItem(1);
                break;
            case R.id.layout_month:
                viewPager.setCurrentItem(2);
                break;
        }

    }
}
