/*
 * Binds GuardModel items to love-rank rows in a RecyclerView. fillData casts each item and hands
 * it to bindRankItem. That method sets the nick and a round avatar when a user is attached, a
 * shortened contribution figure and a rank marker. Ranks 2 and 3 get their own front and badge
 * drawables with no text. Every other rank, 1 included, hides the front image and shows the
 * number.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.GuardModel;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

import java.text.MessageFormat;

public class LoveRankAdapter extends BGARecyclerViewAdapter {

    private BaseActivity activity;

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object item) {
        bindRankItem(helper, position, (GuardModel) item);
    }

    public LoveRankAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_love_rank);
        this.activity = activity;
    }

    protected void bindRankItem(BGAViewHolderHelper helper, int position, GuardModel item) {
        // A null item leaves the row as it was last bound.
        if (null != item) {
            if (null != item.getUserModel()) {
                helper.setText(R.id.tv_nick, item.getUserModel().getNick());
                GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), item.getUserModel().getFace(), helper.getImageView(R.id.image_user_head), R.drawable.ic_gf_default_photo);
            }

            // Values above 10000 are shown in units of 万 with truncation, so 25000 gives 2万 while
            // 10000 stays 10000.
            helper.setText(R.id.text_contribute, "" + (item.getGold()>10000?(int)(item.getGold()/10000L)+"万":item.getGold()+"")+"");

            //图标
            ImageView image_user_front = helper.getImageView(R.id.image_user_front);
            TextView tv_rank_no = helper.getTextView(R.id.tv_rank_no);
            switch (item.getRank()) {
                case 2:
                    //排名第2
                    image_user_front.setVisibility(View.VISIBLE);
                    image_user_front.setImageResource(R.drawable.icon_love_rank_front_no_2);
                    tv_rank_no.setBackgroundResource(R.drawable.icon_love_rank_no_2);
                    tv_rank_no.setText("");
                    break;
                case 3:
                    //排名第3
                    image_user_front.setVisibility(View.VISIBLE);
                    image_user_front.setImageResource(R.drawable.icon_love_rank_front_no_3);
                    tv_rank_no.setBackgroundResource(R.drawable.icon_love_rank_no_3);
                    tv_rank_no.setText("");
                    break;
                default:
                    image_user_front.setVisibility(View.GONE);
                    // Resource 0 clears a badge left over from a recycled rank 2 or 3 row. Rank 7
                    // shows 7, and MessageFormat groups digits by locale, so 1234 can show as
                    // 1,234.
                    tv_rank_no.setBackgroundResource(0);
                    tv_rank_no.setText(MessageFormat.format("{0}", item.getRank()));
                    break;
            }
        }
    }
}
