/*
 * A long press on a profile photo opens the delete dialog with that photo's server id and grid
 * position. The add tile is ignored.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;

import com.belnorex.haile19.model.UserPhotoDo;

class PhotoItemLongClickListener implements BGAOnRVItemLongClickListener {
    final PersonInfoActivity activity;

    PhotoItemLongClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        UserPhotoDo item = activity.photoAdapter.getItem(position);
        if (!item.isAddPhoto()) {
            activity.showDeleteDialog(activity.photoAdapter.getData().get(position).getId(),
                    position);
        }
        // The long press is reported as handled in every case, including on the add tile.
        return true;
    }
}
