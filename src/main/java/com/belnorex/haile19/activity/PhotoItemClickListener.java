/*
 * Handles taps on the profile photo grid. On one's own profile the add-photo tile opens the
 * picture dialog. Any other tap builds a list of image paths and opens the picture viewer at the
 * tapped position.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.yalantis.ucrop.entity.LocalMedia;
import com.belnorex.haile19.model.UserPhotoDo;

import java.util.ArrayList;
import java.util.List;

class PhotoItemClickListener implements BGAOnRVItemClickListener {
    final PersonInfoActivity activity;

    PhotoItemClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Both conditions must hold, so the add tile opens the chooser only on the owner's
        // profile.
        if (activity.isMine && activity.photoAdapter.getItem(position).isAddPhoto()) {
            activity.showPictureDialog("", 0,
                    1, 0, activity.pictureCallback);
        } else {
            // The adapter data is copied into a new list, so removing the trailing add tile below
            // leaves the adapter untouched.
            activity.photoList = new ArrayList<>();
            activity.photoList.addAll(activity.photoAdapter.getData());
            // Only the last item is checked, so the add tile is expected at the end. For example,
            // 3 photos plus the tile make 4 items, which become 3 preview paths.
            if (activity.photoAdapter.getItem(activity.photoAdapter.getItemCount() - 1)
                    .isAddPhoto()) {
                activity.photoList.remove(activity.photoList.size() - 1);
            }

            List<LocalMedia> medias = new ArrayList<>();
            for (UserPhotoDo userPhotoDo : activity.photoList) {
                LocalMedia media = new LocalMedia();
                media.setPath(userPhotoDo.getImgUrl());
                medias.add(media);
            }

            // The tapped position is used directly as the preview index. With the tile last, each
            // real photo's position matches its index in medias.
            activity.pickPictures(position, medias);
        }
    }
}
