/*
 * Binds sticker items into RecyclerView cells of the big_emoji_item layout. fillData hands each
 * cell to fillFace, which loads the item's image into the cell's single ImageView with no
 * transform and the default photo as fallback.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.bigemoji.FaceItemModel;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class BigEmojiAdapter extends BGARecyclerViewAdapter<FaceItemModel> {

    private BaseActivity activity;

    public BigEmojiAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.big_emoji_item);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FaceItemModel model) {
        fillFace(helper, position, model);
    }


    protected void fillFace(BGAViewHolderHelper helper, int position, FaceItemModel model) {
        if (model != null) {
            // Loading happens only for a non-null model whose GIF URL is not blank, and the URL
            // passed on is the image URL, not the GIF URL.
            if (StringUtil.isNotBlank(model.getGifUrl())) {
                GlideImageUtil.setPhotoFast(activity,
                        null,
                        model.getImgUrl(),
                        helper.getImageView(R.id.iv),
                        R.drawable.ic_gf_default_photo);
            }
        }
    }
}
