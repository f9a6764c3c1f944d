/*
 * Fills rank list rows for a RankFragment. Each bind loads the user's face as a circle with a
 * sex-based default head, sets nick, sex icon and age, styles the rank number and top-three badges
 * from the row position, shows the charm or wealth value by rankType, and wires the flower button
 * to a FlowerClickListener. userType, rankType and fragment are package-private because
 * FlowerClickListener reads them when sending a like.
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
import com.belnorex.haile19.activity.fragment.RankFragment;
import com.belnorex.haile19.model.rank.RankUserModel;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.NumericUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class RankAdapter extends BGARecyclerViewAdapter<RankUserModel> {
    private BaseActivity activity;
    /**
     * Overwritten from PropertiesUtil on every bind, with 1 passed as the default.
     */
    private int chatSwitch = 1;
    int userType, rankType;
    RankFragment fragment;

    public RankAdapter(RecyclerView recyclerView, RankFragment fragment, int userType, int rankType) {
        super(recyclerView, R.layout.item_rank);
        this.userType = userType;
        this.rankType = rankType;
        this.fragment = fragment;
        // The fragment must already be attached to a BaseActivity, since getActivity() is read and
        // cast once here.
        this.activity = (BaseActivity) fragment.getActivity();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RankUserModel model) {
        bindRankUser(helper, position, model);
    }

    protected void bindRankUser(BGAViewHolderHelper helper, int position, RankUserModel model) {
        if (model == null) return;

        LinearLayout layoutSex = (LinearLayout) helper.getConvertView().findViewById(R.id.layout_sex);
        GlideImageUtil.setPhotoFast(activity, new GlideCircleTransform(activity), model.getFace(), helper
                .getImageView(R.id.iv_head), MCUtil.getDefaultHead(model.getSex()));
        helper.setText(R.id.tv_nick, model.getNick());
        // Only sex 1 gets the male icon; every other value, including 0, gets the female one.
        if (model.getSex() == 1) {
            layoutSex.setBackgroundResource(R.drawable.icon_male);
        } else {
            layoutSex.setBackgroundResource(R.drawable.icon_female);
        }
        // Age is blank unless NumericUtil.isNotNullOr0 accepts the birth value; otherwise it is
        // DateUtil.birth2Age's result as text.
        helper.setText(R.id.text_age, NumericUtil.isNotNullOr0(model.getBirth()) ? DateUtil.birth2Age(model.getBirth
                ()) + "" : "");

        styleRankBadge(position, helper.getTextView(R.id.tv_rank_num), helper.getImageView(R.id.iv_crown), helper.getImageView(R.id.iv_front));
        setValueText(helper.getTextView(R.id.tv_exp), model.getValue());
        helper.setText(R.id.tv_flower_count, String.valueOf(model.getFlowers()));

        chatSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        // The flower button can appear only on the first three rows, and there only when the
        // switch is not 1; every other row hides it, which also resets recycled rows.
        if (position < 3) {
            if (chatSwitch == 1) {
                helper.setVisibility(R.id.btn_flower_send, View.GONE);
            } else {
                helper.setVisibility(R.id.btn_flower_send, View.VISIBLE);
            }
        } else {
            helper.setVisibility(R.id.btn_flower_send, View.GONE);
        }

        // A new listener is attached on every bind, even when the button is hidden, so it always
        // carries this row's model and position.
        helper.getView(R.id.btn_flower_send).setOnClickListener(new FlowerClickListener(this, model, position));
    }

    private void styleRankBadge(int position, TextView rankView, ImageView crownView, ImageView frontView) {
        // Rank text is the 1-based position, e.g. position 0 shows "1" in gold with crown and
        // front image 1.
        rankView.setText(String.valueOf(position + 1));
        switch (position) {
            case 0:
                rankView.setTextColor(activity.getResources().getColor(R.color.gold));
                crownView.setImageResource(R.drawable.icon_crown_1);
                crownView.setVisibility(View.VISIBLE);
                frontView.setImageResource(R.drawable.icon_front_1);
                frontView.setVisibility(View.VISIBLE);
                break;
            case 1:
                rankView.setTextColor(activity.getResources().getColor(R.color.silver));
                crownView.setImageResource(R.drawable.icon_crown_2);
                crownView.setVisibility(View.VISIBLE);
                frontView.setImageResource(R.drawable.icon_front_2);
                frontView.setVisibility(View.VISIBLE);
                break;
            case 2:
                rankView.setTextColor(activity.getResources().getColor(R.color.coppery));
                crownView.setImageResource(R.drawable.icon_crown_3);
                crownView.setVisibility(View.VISIBLE);
                frontView.setImageResource(R.drawable.icon_front_3);
                frontView.setVisibility(View.VISIBLE);
                break;
            // Rows from the fourth on hide the crown and front images explicitly, because a
            // recycled row may still show a top-three badge.
            default:
                rankView.setTextColor(activity.getResources().getColor(R.color.text_default_l));
                crownView.setVisibility(View.GONE);
                frontView.setVisibility(View.GONE);
                break;
        }
    }

    private void setValueText(TextView valueView, long value) {
        // rankType 1 labels the value as charm, any other rankType as wealth; e.g. 1200 with
        // rankType 1 shows "魅力值：1200".
        if (rankType == 1) {
            valueView.setText(String.format("魅力值：%d", value));
        } else {
            valueView.setText(String.format("财富值：%d", value));
        }
    }
}
