/*
 * Takes the result of a multi-file upload for AuthConfirmActivity and posts it through
 * runOnUiThread. This way the activity's views are only touched on the main thread.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.net.OkhttpUploadMultipleFileUtil;
import com.belnorex.haile19.net.ViewResult;

import java.util.Map;

class AuthUploadListener implements OkhttpUploadMultipleFileUtil.OnUploadListener
{
      final  AuthConfirmActivity activity;

      final    String path;

    AuthUploadListener(   AuthConfirmActivity activity,String path )
    {
        this.activity=activity;
        this.path=path;
    }

    /**
     * The start and end hooks do nothing. Only the failure and success results reach the activity.
     */
    public void onAfterUpload()
    {
    }

    public void onBeforeUpload()
    {
    }

    public void onUploadFail( String message, Map<String, String> params )
    {
        // The failure message goes with this listener into the posted task.
        activity.runOnUiThread(new DelayedMessageTask(this, message));

    }

    public void onUploadSuccess( final ViewResult viewResult, Map<String,String> params )
    {
        activity.runOnUiThread( new UrlResultRunnable(  this, viewResult));
    }
}
