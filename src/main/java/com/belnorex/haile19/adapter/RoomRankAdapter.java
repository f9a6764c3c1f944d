/*
 * Shows a room's contribution ranking in a RecyclerView, one row per RankUserModel in list order.
 * bindRank fills avatar, nick, sex background, age, grade and contribution. It tags the avatar
 * with its model for RankUserClickListener, then passes the position to setRankStyle, which
 * numbers the row and decorates the first three.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.rank.RankUserModel;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.NumericUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class RoomRankAdapter extends BGARecyclerViewAdapter<RankUserModel> {

    /**
     * Context for images, strings, colours and the profile screen that RankUserClickListener
     * opens.
     */
    BaseActivity activity;

    public RoomRankAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_room_rank);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RankUserModel model) {
        bindRank(helper, position, model);
    }


    protected void bindRank(BGAViewHolderHelper helper, int position, RankUserModel model ) {

        if (model != null) {
            ImageView ivHead = helper.getImageView(R.id.iv_head);
            LinearLayout llSex = (LinearLayout) helper.getConvertView().findViewById(R.id.layout_sex);

            GlideImageUtil.setPhotoFast(activity, new GlideCircleTransform(activity), model.getFace(), ivHead, MCUtil.getDefaultHead(model.getSex()));
            // The model is tagged on the head image so the click listener can read the user id
            // back.
            ivHead.setTag(R.id.image_tag, model);
            ivHead.setOnClickListener(new RankUserClickListener(this));

            helper.setText(R.id.tv_nick, model.getNick());

            // Sex code 1 gets the male background; any other code gets the female one.
            if (model.getSex() == 1) {
                llSex.setBackgroundResource(R.drawable.icon_male);
            } else {
                llSex.setBackgroundResource(R.drawable.icon_female);
            }
            // Age shows only when NumericUtil finds the birth value non-null and non-zero;
            // otherwise it is blanked so a recycled row does not keep an old age.
            helper.setText(R.id.text_age, NumericUtil.isNotNullOr0(model.getBirth()) ? "" + DateUtil.birth2Age(model.getBirth()) : "");
            helper.setText(R.id.text_level, activity.getString(R.string.user_grade, model.getGrade()));
            // %d needs an integral value such as Integer or Long; a value of 250 shows as the
            // label followed by 250.
            helper.setText(R.id.tv_contribute, String.format("贡献值：%d", model.getValue()));

            TextView tvRank = helper.getTextView(R.id.tv_rank_num);
            ImageView ivCrown = helper.getImageView(R.id.iv_crown);
            ImageView ivFront = helper.getImageView(R.id.iv_front);
            setRankStyle(position, tvRank, ivCrown, ivFront);
        }
    }

    /**
     * 设置前三名数字颜色和前三名头像外皇冠资源
     */
    private void setRankStyle(int position, TextView tvRank, ImageView ivCrown, ImageView ivFront) {
        // Rank numbers are 1-based, so position 0 shows 1.
        tvRank.setText(String.valueOf(position + 1));
        // Positions 0 to 2 get gold, silver and copper text with matching crown and front images.
        // Later rows hide both images and use the default colour, which also resets rows recycled
        // from the top three.
        switch (position) {
            case 0:
                tvRank.setTextColor(activity.getResources().getColor(R.color.gold));
                ivCrown.setImageResource(R.drawable.icon_crown_1);
                ivCrown.setVisibility(View.VISIBLE);
                ivFront.setImageResource(R.drawable.icon_front_1);
                ivFront.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvRank.setTextColor(activity.getResources().getColor(R.color.silver));
                ivCrown.setImageResource(R.drawable.icon_crown_2);
                ivCrown.setVisibility(View.VISIBLE);
                ivFront.setImageResource(R.drawable.icon_front_2);
                ivFront.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvRank.setTextColor(activity.getResources().getColor(R.color.coppery));
                ivCrown.setImageResource(R.drawable.icon_crown_3);
                ivCrown.setVisibility(View.VISIBLE);
                ivFront.setImageResource(R.drawable.icon_front_3);
                ivFront.setVisibility(View.VISIBLE);
                break;
            default:
                tvRank.setTextColor(activity.getResources().getColor(R.color.text_default_l));
                ivCrown.setVisibility(View.GONE);
                ivFront.setVisibility(View.GONE);
                break;
        }
    }


}
