/*
 * Lists a user's photos in a RecyclerView with include_personinfo_photo_item rows, where an item
 * flagged isAddPhoto stands for an add slot instead of an image. Real photos are loaded through
 * GlideImageUtil with a default drawable, and only the first row shows the left spacer.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.UserPhotoDo;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class UserPhotoAdapter extends BGARecyclerViewAdapter<UserPhotoDo> {
    private BaseActivity activity;
    /**
     * Fixed at 5 and read only through getMaxCount; nothing in this class limits how many items
     * are added.
     */
    private int maxCount = 5;

    public UserPhotoAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.include_personinfo_photo_item);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserPhotoDo photo) {
        bindUserPhoto(helper, position, photo);
    }

    public int getMaxCount() {
        return maxCount;
    }

    protected void bindUserPhoto(BGAViewHolderHelper helper, int position, UserPhotoDo photo) {
        // Set both ways because a recycled row may have been the first item before.
        if (position == 0) {
            helper.setVisibility(R.id.left_view, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.left_view, View.GONE);
        }
        if (photo != null) {
            // The add placeholder hides the photo and shows the add text; a photo row undoes both,
            // as rows are recycled.
            helper.getImageView(R.id.photo_item_icon).setVisibility(photo.isAddPhoto() ? View.GONE : View.VISIBLE);
            helper.getTextView(R.id.text_add_photo).setVisibility(photo.isAddPhoto() ? View.VISIBLE : View.GONE);
            // The add slot is not loaded, so its image view stays hidden with whatever it last
            // held.
            if (!photo.isAddPhoto()) {
                GlideImageUtil.setPhotoFast(activity, null, photo.getImgUrl(), helper.getImageView(R.id.photo_item_icon),
                        R.drawable.ic_gf_default_photo);
            }
        }
    }
}
