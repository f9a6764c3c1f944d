/*
 * Saves the four offline notice switches and reports the result to SettingBroadcastActivity.
 * saveNotice keeps the notice and the switch index in fields, sends every switch value with the
 * user parameters as a GET to offLineNoticeSaveUrl, and shows a loading indicator. On success the
 * kept notice goes to applyOfflineNotice, on failure the kept index goes to toggleSwitch, and
 * doAfter dismisses the indicator.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.SettingBroadcastActivity;
import com.belnorex.haile19.model.OfflineNoticeModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

public class OfflineNoticeSaveTask extends BaseTask {

    /**
     * Shared between saveNotice and the callbacks; a second saveNotice call on the same task
     * overwrites both this and index.
     */
    private OfflineNoticeModel notice;
    private int index;
    private SettingBroadcastActivity activity;

    @Override
    public Object getEntity() {
        return newEntity();
    }

    public OfflineNoticeSaveTask(SettingBroadcastActivity activity) {
        this.activity = activity;
    }

    public void saveNotice(OfflineNoticeModel notice, int index) {
        this.notice = notice;
        this.index = index;
        putParam(ApiUrls.getUserParams());
        // Each switch value is sent as its String.valueOf text.
        putParam("allSwitch", String.valueOf(notice.getAllSwitch()));
        putParam("messageSwitch", String.valueOf(notice.getMessageSwitch()));
        putParam("dynamicSwitch", String.valueOf(notice.getDynamicSwitch()));
        putParam("roomSwitch", String.valueOf(notice.getRoomSwitch()));
        activity.showLoading(activity);
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.offLineNoticeSaveUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String tips) {
        if (!StringUtil.isBlank(tips)) {
            activity.showCustomToast(tips);
        }
        // The notice is applied only after the server accepts it.
        activity.applyOfflineNotice(notice);
    }

    @Override
    public void doFail(ViewResult viewResult, String tips) {
        activity.showCustomToast(tips);
        // Only the failure path touches a switch, passing the index stored by saveNotice.
        activity.toggleSwitch(index);
    }

    @Override
    public void doAfter() {
        activity.dismissLoading();
    }

    @Override
    public void doLogin() {
        activity.logout();
    }

    public ViewResult newEntity() {
        return null;
    }
}
