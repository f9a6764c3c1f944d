/*
 * Links the P2P camera view's recording events to P2PVideoRecordActivity. Quitting finishes the
 * activity. A recorded video shows loading and hands its url to the activity's static handler. A
 * taken picture is saved, and its height is shown in a toast. The tips view is shown or hidden
 * when the camera view asks.
 */
package com.belnorex.haile19.activity.p2p;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnorex.haile19.view.cameralibrary.CameraImageSaver;
import com.belnorex.haile19.view.cameralibrary.P2PCameraView;

class P2PVideoRecordCallback implements P2PCameraView.RecordCallback {
    final P2PVideoRecordActivity activity;
    P2PVideoRecordCallback(P2PVideoRecordActivity activity){
        this.activity=activity;
    }
    @Override
    public void onQuit() {
        activity.finish();
    }

    @Override
    public void onVideoRecorded(final String url) {
        // Loading is shown before the hand-off so it is visible while the url is processed.
        activity.showLoading(activity);
        Log.d("TAG","url=========="+url);
        P2PVideoRecordActivity.onVideoRecorded(activity, url);
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
        // The bitmap is saved first; the toast then only reports its height, for example 1920 for
        // a 1080x1920 photo.
        CameraImageSaver.saveBitmap(bitmap);

        Toast.makeText(activity,"获取到照片Bitmap:"+bitmap.getHeight(),Toast.LENGTH_SHORT).show();

    }

    @Override
    public void hideTips() {
        // GONE also gives up the tips view's layout space, unlike INVISIBLE.
        activity.tipsView.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void showTips() {
        activity.tipsView.setVisibility(View.VISIBLE);

    }
}
