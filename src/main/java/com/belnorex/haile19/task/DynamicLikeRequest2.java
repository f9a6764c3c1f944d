/*
 * Fetches one dynamic with a GET, shows a loading dialog meanwhile, and opens DynamicInfoActivity
 * with it. With a feed fragment the screen is started through the fragment for a result and
 * carries the row position; otherwise it is launched from the activity. No data, or a model that
 * parses to null, shows a not-found notice and opens nothing.
 */
package com.belnorex.haile19.task;

import android.content.Intent;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.DynamicInfoActivity;
import com.belnorex.haile19.activity.fragment.NewDynamicFragment;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

/**
 * 动态详情
 * Loads a dynamic fresh from the server and opens its detail screen. From the feed the row
 * position goes along, so likes made on the detail screen come back to that row (result 10001).
 */
public class DynamicLikeRequest2 extends BaseTask {

    /**
     * The fragment's result handler must check this same code to match the reply from the detail
     * screen.
     */
    private static final int REQUEST_DETAIL = 10001;

    private BaseActivity activity;
    private NewDynamicFragment fragment;
    /**
     * Stays -1 without a fragment; in that case it is never sent.
     */
    private int position = -1;
    /**
     * Remembered from request() and put on the intent as DYNAMIC_TYPE.
     */
    private int type;

    public DynamicLikeRequest2(BaseActivity activity) {
        this.activity = activity;
    }

    public DynamicLikeRequest2(BaseActivity activity, NewDynamicFragment fragment, int position) {
        this.activity = activity;
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * @param type passed on as the detail screen's DYNAMIC_TYPE (1 from the feed, 5 from a
     *             message about my dynamic)
     */
    public void request(long dynamicId, int type) {
        this.type = type;
        putParam(ApiUrls.getUserParams());
        putParam("dynamicId", "" + dynamicId);
        // Opened before sending and closed in doAfter, whatever the result.
        activity.showLoading(activity);
        // A one-argument call, so it reaches the inherited request, not this two-argument method,
        // and does not recurse.
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.dynamicDetailUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        DynamicModel model = null;
        if (result.getData() != null) {
            model = JsonUtil.Json2T(result.getData().toString(), DynamicModel.class);
        }
        // Covers both a reply without data and data that parsed to null.
        if (model == null) {
            activity.showCustomToast("动态不存在");
            return;
        }
        if (fragment != null) {
            // The extra keys must match the ones DynamicInfoActivity reads.
            Intent intent = new Intent(activity, DynamicInfoActivity.class)
                    .putExtra("DYNAMIC_MODEL", model)
                    .putExtra("DYNAMIC_TYPE", type)
                    .putExtra("position", position);
            // Started through the fragment, so the result returns to the fragment's
            // onActivityResult and not the activity's.
            fragment.startActivityForResult(intent, REQUEST_DETAIL);
        } else {
            DynamicInfoActivity.launch(activity, model, type);
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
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
