/*
 * Keeps RankActivity's tabs and visible fragment in step with its ViewPager: when a page is
 * selected, its index first updates the tabs and then shows the matching fragment.
 */
package com.belnorex.haile19.activity;

import android.support.v4.view.ViewPager;

class RankPageChangeListener implements ViewPager.OnPageChangeListener
{

    final RankActivity activity;

    RankPageChangeListener(RankActivity rankactivity)
    {
        activity = rankactivity;
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageSelected(int i)
    {
        activity.updateTabs(i);
        activity.showFragment(i);
    }
}
