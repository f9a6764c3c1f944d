/*
 * Posts a like for a dynamic and updates whichever screen built the request. Each constructor sets
 * only its own target, and doSuccess checks the targets in order: detail screen, feed fragment,
 * list fragment. A failure shows the message, a login-required answer logs out, and doAfter does
 * nothing.
 */
package com.belnorex.haile19.task;

import android.widget.ImageView;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.DynamicInfoActivity;
import com.belnorex.haile19.activity.fragment.DynamicFragment;
import com.belnorex.haile19.activity.fragment.NewDynamicFragment;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 点赞
 * Likes a dynamic (there is no unlike). On success the screen that asked counts the like and puts
 * the current user first among the likers.
 */
public class DynamicLikeRequest extends BaseTask {

    private BaseActivity activity;
    /**
     * Set only by the detail-screen constructor, where it is the same object as activity.
     */
    private DynamicInfoActivity infoActivity;
    private DynamicFragment listFragment;
    private NewDynamicFragment feedFragment;
    /**
     * The feed row's heart, filled in on success; the detail screen redraws its own.
     */
    private ImageView heart;

    /**
     * The list row that the reply updates, stored when the like is sent.
     */
    private int position;

    /**
     * The heart is stored here, but the detail branch of doSuccess calls only toggleLike.
     */
    public DynamicLikeRequest(DynamicInfoActivity activity, ImageView heart) {
        this.activity = activity;
        this.infoActivity = activity;
        this.heart = heart;
    }

    /**
     * No heart is passed here; the list fragment updates its own row in onLikeSuccess.
     */
    public DynamicLikeRequest(BaseActivity activity, DynamicFragment fragment) {
        this.activity = activity;
        this.listFragment = fragment;
    }

    public DynamicLikeRequest(BaseActivity activity, NewDynamicFragment fragment, ImageView heart) {
        this.activity = activity;
        this.feedFragment = fragment;
        this.heart = heart;
    }

    /**
     * @param position the row in the list screens; unused by the detail screen
     * @param mode     the list type the row belongs to; the like itself does not depend on it
     */
    public void like(long dynamicId, int position, int mode) {
        this.position = position;
        putParam(ApiUrls.getUserParams());
        putParam("dynamicId", "" + dynamicId);
        // Only the id is sent; position stays on the client for the reply.
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.dynamicAddLikesUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // Exactly one target is non-null for each constructor, so only one branch runs.
        if (infoActivity != null) {
            infoActivity.toggleLike();
        } else if (feedFragment != null) {
            feedFragment.onLiked(position);
            // The heart from the feed constructor must be non-null. Example: a like on feed row 3
            // calls onLiked(3) and then fills that row's heart.
            heart.setImageResource(R.drawable.love_fill);
        } else if (listFragment != null) {
            listFragment.onLikeSuccess(position);
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
