/*
 * Merges media picked in the gallery into the edit screen's image grid and keeps the activity's
 * mediaList in step with that grid.
 */
package com.belnorex.haile19.activity;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

class DynamicEditMediaCallback implements com.luck.picture.lib.model.PictureConfig.OnSelectResultCallback {
    final DynamicEditActivity activity;

    DynamicEditMediaCallback(DynamicEditActivity dynamiceditactivity) {
        activity = dynamiceditactivity;
    }

    // replaces the trailing "add" placeholder with the picked media and re-adds it while below 6 items
    @Override
    public void onSelectSuccess(List<LocalMedia> list) {
        if (list != null) {
            // The grid's last item is taken to be the empty LocalMedia placeholder; it is removed
            // so the new media land before it.
            activity.imageAdapter.removeItem(activity.imageAdapter.getItemCount() - 1);
            activity.imageAdapter.addMoreData(list);
            // mediaList is rebuilt after the placeholder is removed and before it is re-added, so
            // it holds only real media.
            activity.mediaList.clear();
            activity.mediaList.addAll(activity.imageAdapter.getData());
            // Example: 2 images plus the placeholder, with 3 picked, gives 5 items, so the
            // placeholder returns; picking 4 gives 6, and none is added.
            if (activity.imageAdapter.getItemCount() < 6) {
                activity.imageAdapter.addLastItem(new LocalMedia());
            }
        }
    }
}
