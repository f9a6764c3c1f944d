/*
 * Fills one guard-rank cell from a GuardModel: the constructor looks up the avatar, contribution
 * and seat views inside the given container once, and each setGuard call stores the model and
 * redraws those views right away. Only ranks 1 to 3 show a contribution figure, and large amounts
 * are shortened to whole units of 万.
 */
package com.belnorex.haile19.activity.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.GuardModel;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class GuardRankViewHolder{

    private BaseActivity activity;
    private RelativeLayout container;

    private ImageView avatarView;//头像
    private TextView contributeText;
    private TextView seatText;
    GuardModel guard;

    /**
     * Binding happens on every call, so a new guard can be pushed into the same views; a null
     * guard leaves the views as they were.
     */
    public void setGuard(GuardModel guard) {
        this.guard = guard;
        bindView();
    }

    public GuardRankViewHolder(BaseActivity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
        findViews();
    }

    private void findViews() {
        avatarView = (ImageView) container.findViewById(R.id.iv_head);
        contributeText = (TextView) container.findViewById(R.id.tv_contribute);
        seatText = (TextView)container.findViewById(R.id.text_seat);
    }

    private void bindView() {
        if(null !=guard){

            if(null != guard.getUserModel()) {
                // Loads the user's face through a circle transform, passing ic_gf_default_photo as
                // the default image, then hides the seat label.
                GlideImageUtil.setPhotoFast(activity, new GlideCircleTransform(activity), (guard.getUserModel().getFace()), avatarView, R.drawable.ic_gf_default_photo);
                seatText.setVisibility(View.GONE);
            }
            Log.d("111111", "============model4444");
            switch (guard.getRank()){
                case 1:
                    contributeText.setVisibility(View.VISIBLE);
                    // Amounts above 10000 become whole ten-thousands, cut rather than rounded:
                    // 25000 shows 2万 and 19999 shows 1万, while exactly 10000 takes the plain
                    // branch and is shown as is.
                    if(guard.getGold()>10000){
                        contributeText.setText((int)(guard.getGold()/10000)+String.valueOf("万"));//题意是大于万的单位
                    }else {
                        contributeText.setText(guard.getGold()+String.valueOf(""));
                    }

                    break;
                case 2:
                    contributeText.setVisibility(View.VISIBLE);
                    if(guard.getGold()>10000){
                        contributeText.setText((int)(guard.getGold()/10000)+String.valueOf("万"));//题意是大于万的单位
                    }else {
                        contributeText.setText(guard.getGold()+String.valueOf(""));
                    }
                    break;
                case 3:
                    contributeText.setVisibility(View.VISIBLE);
                    if(guard.getGold()>10000){
                        contributeText.setText((int)(guard.getGold()/10000)+String.valueOf("万"));//题意是大于万的单位
                    }else {
                        contributeText.setText(guard.getGold()+String.valueOf(""));
                    }
                    break;
                // Any rank outside 1 to 3, including 0 or a negative value, hides the contribution
                // text.
                default:
                    contributeText.setVisibility(View.GONE);
                    break;

            }


        }
    }
}
