/*
 * Marks a dynamic deleted by posting its id and the deleted state to the state-update endpoint.
 * The loading dialog opens before the request and closes in doAfter. On success a given feed
 * fragment drops the row at the stored position; without one, a detail screen closes, and other
 * activities show only the message. A failure shows the message, and a login-required answer logs
 * out.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.DynamicInfoActivity;
import com.belnorex.haile19.activity.fragment.NewDynamicFragment;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 删除动态
 * Deletes one of my dynamics (its state becomes deleted). The feed drops the row; the detail
 * screen closes.
 */
public class DeleteDynamicTask2 extends BaseTask {

    /**
     * The state the server gives a deleted dynamic.
     */
    private static final int STATE_DELETED = 1;

    private BaseActivity activity;
    private NewDynamicFragment fragment;
    /**
     * Read only when a feed fragment was passed in.
     */
    private int position;

    public DeleteDynamicTask2(BaseActivity activity) {
        this.activity = activity;
    }

    public DeleteDynamicTask2(BaseActivity activity, NewDynamicFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * @param position the feed row to drop; unused without the feed fragment
     */
    public void delete(long dynamicId, int position) {
        this.position = position;
        putParam(ApiUrls.getUserParams());
        putParam("dynamicId", "" + dynamicId);
        // Sent as the text "1".
        putParam("state", "" + STATE_DELETED);
        // Opened before the request is sent and closed in doAfter.
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.dynamicUpdateStateUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
        // The fragment is checked first, so when the activity is also a detail screen, only the
        // row is removed and the screen stays open.
        if (fragment != null) {
            fragment.removeDynamic(position);
        } else if (activity instanceof DynamicInfoActivity) {
            ((DynamicInfoActivity) activity).closePage();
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
