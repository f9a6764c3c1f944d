package com.belnorex.haile19.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belnorex.haile19.task.DynamicLikeRequest2;

/**
 * A tap on a list item opens that item's dynamic: DynamicLikeRequest2 loads it and starts the
 * detail screen.
 */
class DynamicItemClickListener implements AdapterView.OnItemClickListener {
    final DynamicFragment fragment;

    DynamicItemClickListener(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Opens the detail screen (type 1, as from the feed).
        DynamicLikeRequest2 likeRequest2=new DynamicLikeRequest2(fragment.activity);
        // Position i indexes the adapter directly, so it must match the adapter's item order.
        likeRequest2.request(fragment.adapter.getItem(i).getDynamicId(), 1);
    }
}
