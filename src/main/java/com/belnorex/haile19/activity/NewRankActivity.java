/*
 * Shows a ranking screen with two tabs, each backed by a fragment placed in fl_content_rank. Tab
 * taps recolor the labels through setTabColors and swap fragments through showFragment.
 * showFragment hides every existing fragment, then shows or lazily creates the chosen one in a
 * single transaction. Fragments are first looked up by tag so that instances restored after
 * recreation are reused.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.fragment.MeiliRankFragment;
import com.belnorex.haile19.activity.fragment.WealthRankFragment;

public class NewRankActivity extends BaseActivity{

    @Bind(R.id.text_1)
    TextView text_1;
    @Bind(R.id.text_2)
    TextView text_2;
    private FragmentManager fragmentManager;
    private MeiliRankFragment meiliRankFragment;
    private WealthRankFragment rankListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_rank);
        ButterKnife.bind(this);
        initViews();
    }
    private void initViews(){
        fragmentManager = getSupportFragmentManager();
        // After recreation the manager may already hold fragments under these tags; reusing them
        // avoids adding a second copy on top.
        meiliRankFragment = (MeiliRankFragment) fragmentManager.findFragmentByTag("meili_rank");
        rankListFragment = (WealthRankFragment) fragmentManager.findFragmentByTag("wealth_rank");
        showFragment(0);
        setTabColors(0);
    }
    private void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding both first keeps at most one fragment visible; an index other than 0 or 1 commits
        // with everything hidden.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (meiliRankFragment != null) {
                    transaction.show(meiliRankFragment);
                } else {
                    meiliRankFragment = new MeiliRankFragment();
                    meiliRankFragment.setRankType(1);
                    // The tag must match the one initViews searches for, or a restored instance
                    // would be missed and a duplicate added.
                    transaction.add(R.id.fl_content_rank, meiliRankFragment, "meili_rank");
                }
                break;
            case 1:
                if (rankListFragment != null) {
                    transaction.show(rankListFragment);
                } else {
                    rankListFragment = new WealthRankFragment();
                    rankListFragment.setCurrentTab(2);
                    transaction.add(R.id.fl_content_rank, rankListFragment, "wealth_rank");
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    @OnClick({R.id.back,R.id.tab_1,R.id.tab_2})
    public void OnClick(View view){
        switch(view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tab_1:
                setTabColors(0);
                showFragment(0);
                break;
            case R.id.tab_2:
                setTabColors(1);
                showFragment(1);
                break;
        }
    }

    private void setTabColors(int type){
        // The selected tab gets bottom_navigation_txt and the other gets white; for type 1, text_1
        // turns white and text_2 takes bottom_navigation_txt.
        text_1.setTextColor(getResources().getColor(type==0?R.color.bottom_navigation_txt:R.color.white));
        text_2.setTextColor(getResources().getColor(type==1?R.color.bottom_navigation_txt:R.color.white));
    }


    public void hideFragments(FragmentTransaction transaction) {
        if (meiliRankFragment != null) {
            transaction.hide(meiliRankFragment);
        }
        if (rankListFragment != null) {
            transaction.hide(rankListFragment);
        }
    }
}
