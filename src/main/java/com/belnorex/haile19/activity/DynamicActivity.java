/*
 * Shows a two-page feed, with a square page and a following page, in a ViewPager. initView builds
 * two DynamicFragments with data types 1 and 2 and hands them, with their titles, to a
 * TabPagerAdapter. Tab clicks move the pager, and each page selection recolors the tab labels and
 * indicators through updateTabs. The more button opens DynamicEditActivity, and refreshFragment
 * lets other code restart loading on either page.
 */
package com.belnorex.haile19.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.fragment.DynamicFragment;
import com.belnorex.haile19.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicActivity extends BaseActivity {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.text_1)
    TextView text_1;
    @Bind(R.id.view_1)
    View view_1;
    @Bind(R.id.text_2)
    TextView text_2;
    @Bind(R.id.view_2)
    View view_2;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    android.support.v4.app.FragmentPagerAdapter pagerAdapter;
    /**
     * Held directly as well as in the fragments list, so refreshFragment can reach them. They are
     * set in initView, so refreshFragment must not run before onCreate.
     */
    DynamicFragment firstFragment, secondFragment;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title_name.setText("动态");
        more.setBackgroundResource(R.drawable.icon_edit_n);
        more.setVisibility(View.VISIBLE);
        firstFragment = new DynamicFragment();
        firstFragment.setDataType(1);
        secondFragment = new DynamicFragment();
        secondFragment.setDataType(2);
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        List<String> titles = new ArrayList<>();
        titles.add("广场");
        titles.add("关注");

        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 with only two pages keeps both fragments created while either one is on
        // screen.
        viewpager.setOffscreenPageLimit(2);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.more, R.id.tab_1, R.id.tab_2})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Tab clicks only move the pager; the colors change when the page selection callback
            // fires.
            case R.id.tab_1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tab_2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.more:
                DynamicEditActivity.start((Context) this);
                break;
            default:
                break;
        }
    }

    @OnPageChange(R.id.viewpager)
    void onPageSelected(int position){
        updateTabs(position);
    }

    /**
     * For example, position 1 gives text_2 colorAccent and a visible view_2, while text_1 gets
     * text_default_d and view_1 becomes INVISIBLE. INVISIBLE keeps the indicator's layout space,
     * so the tabs do not shift.
     */
    private void updateTabs(int selectedPosition) {
        text_1.setTextColor(getResources().getColor(selectedPosition == 0 ? R.color.colorAccent : R.color.text_default_d));
        text_2.setTextColor(getResources().getColor(selectedPosition == 1 ? R.color.colorAccent : R.color.text_default_d));
        view_1.setVisibility(selectedPosition == 0 ? View.VISIBLE : View.INVISIBLE);
        view_2.setVisibility(selectedPosition == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * pa picks the page (1 for the first, 2 for the second) to refresh from page 1; type is not
     * used. Any other pa does nothing.
     */
    public void refreshFragment(int type,int pa) { //1更新广场 2更新关注
        switch (pa){
            case  1:
                firstFragment.beginRefresh();
                break;
            case 2:
                secondFragment.beginRefresh();
                break;
            default:break;
        }

    }
}
