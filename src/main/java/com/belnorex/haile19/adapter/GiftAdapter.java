/*
 * Binds each GiftModel to an item_prop row in a RecyclerView: fillData hands off to bindGiftItem,
 * which loads the gift image through GlideImageUtil with the activity and sets the name and price
 * text.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.GiftModel;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class GiftAdapter extends BGARecyclerViewAdapter<GiftModel> {
    private BaseActivity activity;

    public GiftAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_prop);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GiftModel gift) {
        bindGiftItem(helper, position, gift);
    }

    protected void bindGiftItem(BGAViewHolderHelper helper, int position, GiftModel gift) {
        // A null gift leaves the recycled row showing whatever the previous item bound.
        if (gift != null) {
            GlideImageUtil.setPhotoFast(activity, null, gift.getImgUrl(), helper.getImageView(R.id.iv_gift),
                    R.drawable.ic_gf_default_photo);
            // Price is the gold amount followed by the label for gold coins, e.g. 50 gives "50金币".
            helper.setText(R.id.tv_gift_name, gift.getName()).
                    setText(R.id.tv_gift_price, gift.getGold() + "金币");
        }
    }
}
