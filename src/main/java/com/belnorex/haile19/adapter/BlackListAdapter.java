/*
 * Binds blocked users into swipeable rows of the item_black layout. Each row's swipe layout is
 * opened or closed from the static BlackListActivity.editing flag, because finger swiping is
 * turned off on every bind. The row's delete button is registered as a child click for the
 * adapter's item-child listener. The row also shows the blocked user's avatar, nickname and the
 * time of blocking.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.BlackListActivity;
import com.belnorex.haile19.model.BlackModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

/**
 * 黑名单Adapter
 */
public class BlackListAdapter extends BGARecyclerViewAdapter<BlackModel> {
    private BaseActivity activity;

    public BlackListAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_black);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BlackModel model) {
        fillBlack(helper, position, model);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Attaches a swipe delegate to the row and registers the delete button, so its taps reach
        // the adapter's item-child click listener.
        BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
        swipeItemLayout.setDelegate(new BlackListSwipeListener(this));
        helper.setItemChildClickListener(R.id.tv_item_bgaswipe_delete);
    }

    protected void fillBlack(BGAViewHolderHelper helper, int position, BlackModel model) {
        BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
        // Editing mode is read from a static field on each bind, so toggling it reaches rows only
        // after they are rebound, for example after notifyDataSetChanged.
        if (BlackListActivity.editing) {
            swipeItemLayout.open();
        } else {
            swipeItemLayout.close();
        }
        // Swiping is disabled so that the open state comes only from the editing flag.
        swipeItemLayout.setSwipeAble(false);

        UserModel user = model.getUser();
        if (user != null) {
            // MCUtil.getDefaultHead picks the placeholder image from the user's sex value.
            GlideImageUtil.setPhotoFast(activity,
                    GlideCircleTransform.getInstance(activity),
                    user.getFace(),
                    helper.getImageView(R.id.image_user_head),
                    MCUtil.getDefaultHead(user.getSex()));

            // The block time is formatted by formatyyyyMMddHHmmss before it fills the label's
            // placeholder.
            helper.getTextView(R.id.text_time).setText(String.format("拉黑时间 %s", DateUtil.formatyyyyMMddHHmmss(model.getCtime())));
            helper.getTextView(R.id.text_nick).setText(user.getNick());
        }
    }
}
