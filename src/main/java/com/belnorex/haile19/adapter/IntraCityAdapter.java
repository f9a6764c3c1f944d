/*
 * Fills each row of the people-nearby list from an IntraCityModel. The face is loaded as a round
 * image through Glide, with a default head chosen by sex, and then the sex icon, nick and distance
 * text are set. The host activity is kept to give Glide its context.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.IntraCityActivity;
import com.belnorex.haile19.model.IntraCityModel;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

/**
 * People nearby: head, nick, sex and distance.
 */
public class IntraCityAdapter extends BGARecyclerViewAdapter<IntraCityModel> {
    private final IntraCityActivity activity;

    public IntraCityAdapter(RecyclerView recyclerView, IntraCityActivity activity) {
        super(recyclerView, R.layout.item_intra_city);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, IntraCityModel model) {
        GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), model.getFace(),
                helper.getImageView(R.id.image_user_head), MCUtil.getDefaultHead(model.getSex()));
        // Only sex 1 gets the boy icon; every other value, including an unset 0, gets the girl
        // icon.
        helper.setImageResource(R.id.iv_sex, model.getSex() == 1 ? R.drawable.icon_per_sex_boy : R.drawable.icon_per_sex_girl);
        helper.setText(R.id.text_nick, model.getNick());
        // The distance is shown exactly as the model gives it, with no formatting here.
        helper.setText(R.id.text_distance, model.getDistance());
    }
}
