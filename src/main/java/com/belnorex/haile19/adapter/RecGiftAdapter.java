/*
 * Shows received gifts in a RecyclerView, one include_personinfo_gift_item per RecGiftDo, with the
 * gift image loaded through GlideImageUtil and the count as text.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.RecGiftDo;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class RecGiftAdapter extends BGARecyclerViewAdapter<RecGiftDo> {
    private BaseActivity activity;

    public RecGiftAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.include_personinfo_gift_item);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecGiftDo gift) {
        bindRecGift(helper, position, gift);
    }

    protected void bindRecGift(BGAViewHolderHelper helper, int position, RecGiftDo gift) {
        // A null gift skips the image and count, leaving the recycled row's old values, but the
        // spacer rule below still runs.
        if (gift != null) {
            GlideImageUtil.setPhotoFast(activity, null, gift.getImgUrl(), helper.getImageView(R.id.photo_item_icon),
                    R.drawable.ic_gf_default_photo);
            // Appending to "" turns the count into a String for setText.
            helper.setText(R.id.gift_count, gift.getCount() + "");
        }
        // left_view shows only on the first item and is set both ways because rows are recycled.
        if (position == 0) {
            helper.setVisibility(R.id.left_view, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.left_view, View.GONE);
        }
    }
}
