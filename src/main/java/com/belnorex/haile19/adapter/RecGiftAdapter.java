package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.n;
import cn.bingoogolapple.androidcommon.adapter.q;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.RecGiftDo;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class RecGiftAdapter extends n<RecGiftDo> {
    private BaseActivity activity;

    public RecGiftAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.include_personinfo_gift_item);
        this.activity = activity;
    }

    @Override
    protected void fillData(q helper, int position, RecGiftDo gift) {
        bindRecGift(helper, position, gift);
    }

    protected void bindRecGift(q helper, int position, RecGiftDo gift) {
        // A null gift leaves the image and count from whatever item this row last showed.
        if (gift != null) {
            GlideImageUtil.setPhotoFast(activity, null, gift.getImgUrl(), helper.d(R.id.photo_item_icon),
                    R.drawable.ic_gf_default_photo);
            helper.a(R.id.gift_count, gift.getCount() + "");
        }
        // Only the first item shows the left spacer view. Both branches set it because rows are
        // recycled.
        if (position == 0) {
            helper.a(R.id.left_view, View.VISIBLE);
        } else {
            helper.a(R.id.left_view, View.GONE);
        }
    }
}
