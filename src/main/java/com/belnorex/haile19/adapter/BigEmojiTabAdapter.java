/*
 * Binds sticker-pack tabs into RecyclerView cells of the item_big_emoji_tab layout. Each tab shows
 * its pack image cropped to a circle. The last position always shows a fixed bundled icon,
 * whatever its model holds.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.bigemoji.FaceModel;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class BigEmojiTabAdapter extends BGARecyclerViewAdapter<FaceModel> {

    private int tabIndex = 0;
    private BaseActivity activity;


    public BigEmojiTabAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_big_emoji_tab);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FaceModel model) {
        fillTab(helper, position, model);
    }

    protected void fillTab(BGAViewHolderHelper helper, int position, FaceModel model) {
        // A null model leaves the cell untouched.
        if (model != null) {
            //最后一个Position的item为固定图标
            if (position + 1 == getItemCount()) {
                helper.setImageResource(R.id.iv_tab, R.drawable.icon_pro);
            } else {
                GlideImageUtil.setPhotoFast(activity,
                        GlideCircleTransform.getInstance(activity),
                        model.getImgUrl(),
                        helper.getImageView(R.id.iv_tab),
                        R.drawable.ic_gf_default_photo);
            }
        }
    }

    public void setTabIndex(int tabIndex) {
    }
}
