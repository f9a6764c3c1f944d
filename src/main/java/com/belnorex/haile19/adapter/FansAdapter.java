/*
 * Binds followed users or fans into rows of the item_fans_item layout. Each row shows the person's
 * avatar, with a sex-based default head as placeholder, plus the city, the nickname and a sex
 * icon.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.PersonModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

/**
 * 关注/粉丝 适配器
 */
public class FansAdapter extends BGARecyclerViewAdapter<PersonModel> {
    private BaseActivity activity;

    public FansAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_fans_item);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PersonModel model) {
        fillPerson(helper, position, model);
    }


    protected void fillPerson(BGAViewHolderHelper helper, int position, PersonModel model) {
        UserModel user = model.getUser();
        // A person without a user sets nothing on the row.
        if (user != null) {
            // MCUtil.getDefaultHead picks the placeholder image from the user's sex value.
            GlideImageUtil.setPhotoFast(activity,
                    GlideCircleTransform.getInstance(activity),
                    user.getFace(),
                    helper.getImageView(R.id.image_user_head),
                    MCUtil.getDefaultHead(user.getSex()));

            helper.getTextView(R.id.text_location).setText(user.getCity());
            helper.getTextView(R.id.text_nick).setText(user.getNick());
            // Only a sex value of 1 gets the boy icon; 0, 2 or any other value gets the girl icon.
            helper.getImageView(R.id.iv_sex).setImageResource(user.getSex() == 1 ? R.drawable.icon_per_sex_boy : R.drawable.icon_per_sex_girl);
        }
    }
}
