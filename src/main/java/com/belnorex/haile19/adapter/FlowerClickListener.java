/*
 * Sends a like for one rank row's user through a new RankLikeTask built on the adapter's fragment.
 */
package com.belnorex.haile19.adapter;

import android.view.View;

import com.belnorex.haile19.model.rank.RankUserModel;
import com.belnorex.haile19.task.RankLikeTask;

class FlowerClickListener implements View.OnClickListener {
    final RankAdapter owner;
    final RankUserModel model;
    final int position;

    /**
     * Model and position are fixed when the row is bound; rankType and userType are read from the
     * adapter on each click.
     */
    FlowerClickListener(RankAdapter owner, RankUserModel model, int position) {
        this.owner = owner;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        new RankLikeTask(owner.fragment).requestLike(model.getUserId(), owner.rankType, owner.userType, position);
    }
}
