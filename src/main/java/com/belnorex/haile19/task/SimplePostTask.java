/*
 * Posts the user parameters to logoutUrl and ignores the outcome. submit is the only entry point;
 * every hook here is empty and getEntity yields null, so neither success nor failure reaches any
 * caller.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;

public class SimplePostTask extends BaseTask {


    @Override
    public Object getEntity() {
        return newEntity();
    }
    public void submit(){
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.post());
    }

    @Override
    public String getUrl() {
        return ApiUrls.logoutUrl;
    }

    @Override
    public void doSuccess(ViewResult viewResult, String tips) {

    }

    @Override
    public void doFail(ViewResult viewResult, String tips) {

    }

    @Override
    public void doAfter() {

    }

    @Override
    public void doLogin() {

    }

    public ViewResult newEntity() {
        return null;
    }
}
