package com.belnorex.haile19.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belnorex.haile19.task.DynamicLikeRequest2;

/**
 * A tap on a list item sends a like for that item's dynamic, with the result going to the
 * fragment's likeCallback.
 */
class DynamicItemClickListener implements AdapterView.OnItemClickListener {
    final DynamicFragment fragment;

    DynamicItemClickListener(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        //点赞操作
        DynamicLikeRequest2 likeRequest2=new DynamicLikeRequest2(fragment.activity);
        // Position i indexes the adapter directly, so it must match the adapter's item order.
        likeRequest2.like(fragment.dynamicAdapter.getItem(i).getDynamicId(),fragment.likeCallback);
    }
}
