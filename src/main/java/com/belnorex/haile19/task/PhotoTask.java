/*
 * Adds a photo to, or deletes one from, the signed-in user's album, from the profile screen or the
 * photo viewer. requestPhoto records the request's details in fields before sending it, and those
 * fields then steer the endpoint, the failure text and the success path. A successful delete in
 * PhotoFlowActivity removes the page at the stored position. Every other success reloads the
 * current user's profile through UserTotalTask.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.PhotoFlowActivity;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

public class PhotoTask extends BaseTask {
    private BaseActivity activity;
    private String photo;
    /**
     * Set by requestPhoto before request runs, so getUrl and the callbacks agree on add versus
     * delete.
     */
    private boolean delete = false;
    /**
     * Page index in PhotoFlowActivity, used only when a delete there succeeds.
     */
    private int position;
    private long photoId;

    public PhotoTask(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public PhotoTask(PhotoFlowActivity photoFlowActivity) {
        this.activity = photoFlowActivity;
    }

    public void requestPhoto(String photo, boolean delete, int position,long photoId) {
        this.position =position;
        this.photoId = photoId;
        this.delete = delete;
        this.photo = photo;
        putParam(ApiUrls.getUserParams());
        // A delete sends only the photo id and an add sends only the photo value, so the other
        // argument is ignored.
        if (delete) {
            putParam("id", "" + photoId);
        } else {
            putParam("photo", photo);
        }
        activity.showLoading(activity);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return delete ? ApiUrls.photoDeleteUrl : ApiUrls.photoAddUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String msg) {
        if (!StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }

        // The photo viewer drops the deleted page itself; the profile screen reloads the whole
        // profile so its photo list shows the change.
        if (delete && activity instanceof PhotoFlowActivity) {
            //删除成功回调
            ((PhotoFlowActivity) activity).deletePhoto(position);
        } else {
            // 添加成功刷新用户数据
            new UserTotalTask(activity).requestUserTotal(AppGlobals.getCurrentUser().getUserId());
        }
    }

    @Override
    public void doFail(ViewResult viewResult, String msg) {
        // The prefix says which operation failed, followed by the server message.
        activity.showCustomToast((delete ? "删除失败--" : "添加失败--") + msg);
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
        return emptyResult();
    }

    public ViewResult emptyResult() {
        return null;
    }
}
