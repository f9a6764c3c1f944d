/*
 * Opens the profile screen of the ranked user whose RankUserModel RoomRankAdapter stored under
 * image_tag on the clicked head image, using that adapter's activity as context.
 */
package com.belnorex.haile19.adapter;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.model.rank.RankUserModel;

class RankUserClickListener implements View.OnClickListener {
    final RoomRankAdapter adapter;

    RankUserClickListener(RoomRankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        RankUserModel rankUser = ((RankUserModel)view.getTag(R.id.image_tag));
        PersonInfoActivity.start(this.adapter.activity, rankUser.getUserId());
    }
}
