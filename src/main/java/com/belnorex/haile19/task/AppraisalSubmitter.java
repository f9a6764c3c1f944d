/*
 * Posts an anchor rating with the user parameters, the anchor id, the score and the tag ids. On
 * success it shows the server message, or a default text when that is blank, and dismisses the
 * dialog passed in. On failure it shows only the message and leaves the dialog open.
 */
package com.belnorex.haile19.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.StringUtil;

/**
 * 评价保存
 * Sends the caller's rating of an anchor after a call: the slider score and the chosen tag ids.
 * The rating dialog closes once the server has stored it.
 */
public class AppraisalSubmitter extends BaseTask {

    private Activity activity;
    private AlertDialog dialog;

    public AppraisalSubmitter(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * @param tuid   the rated anchor
     * @param score  slider value as text, for example "4.5"
     * @param tagIds comma-separated tag ids
     */
    public void submit(String tuid, String score, String tagIds) {
        putParam(ApiUrls.getUserParams());
        // The "" + prefix turns a null argument into the text "null" instead of leaving the value
        // out.
        putParam("tuid", "" + tuid);
        putParam("score", "" + score);
        putParam("tagIds", "" + tagIds);
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.appraisalSaveUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        Toast.makeText(activity, StringUtil.isBlank(msg) ? "评价成功" : msg, Toast.LENGTH_SHORT).show();
        // Only success closes the dialog, so after a failure the user can still change the rating
        // and send it again.
        dialog.dismiss();
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
