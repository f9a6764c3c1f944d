/*
 * Adapter over String items for a RecyclerView whose item_my_prop rows each hold a LinearLayout
 * that is filled at bind time with copies of include_my_prop, inflated through the activity's
 * LayoutInflater.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;

public class MyPropAdapter extends BGARecyclerViewAdapter<String> {
    private BaseActivity activity;

    public MyPropAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_my_prop);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String prop) {
        bindProp(helper, position, prop);
    }

    /**
     * Fills the row with five children, after clearing those of an earlier bind.
     */
    protected void bindProp(BGAViewHolderHelper helper, int position, String prop) {
        // The cast requires layout_my_prop to be a LinearLayout in item_my_prop.
        LinearLayout layout = (LinearLayout) helper.getView(R.id.layout_my_prop);
        layout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            // Inflating with a null parent drops the layout_ attributes of include_my_prop's root,
            // so each child gets the LinearLayout's default layout params instead.
            layout.addView(LayoutInflater.from(activity).inflate(R.layout.include_my_prop, null));
        }
    }
}
