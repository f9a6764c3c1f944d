/*
 * Reacts to paging in RoomActivity's ViewPager by hiding the chat panels while the pager moves and
 * by updating the atmosphere controls and fragments for the selected page.
 */
package com.belnorex.haile19.activity;

import android.support.v4.view.ViewPager;

class RoomPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final RoomActivity activity;

    RoomPageChangeListener(RoomActivity roomactivity)
    {
        activity = roomactivity;
    }

    public void onPageScrollStateChanged(int i)
    {
        switch (i)
        {
        // States 1 and 2 are dragging and settling; the chat fragment hides its keyboard and
        // panels while the pager moves.
        case 1:
        case 2:
            activity.msgChatFragment.hidePanels();
            break;

        default:
            break;
        }
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageSelected(int i)
    {
        // Page 0 hides the atmosphere controls and tells the rank fragment it is shown; page 1
        // refreshes the atmosphere button; page 2 ends the chat refresh and hides the controls;
        // any other index does nothing.
        switch (i)
        {
        case 0:
            activity.hideAtmosphereControls();
            activity.rankFragment.onPageShown();
            break;

        case 1:
            activity.updateAtmosphereButton();
            break;

        case 2:
            activity.msgChatFragment.endRefresh();
            activity.hideAtmosphereControls();
            break;

        default:
            break;
        }
    }
}
