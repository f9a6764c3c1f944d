/*
 * Turns a successful face-pack reply into the emoji list for LevelEmojiFragment; failure and
 * finish are ignored, so a failed request leaves the pager empty.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.model.bigemoji.FaceImgModel;
import com.belnorex.haile19.model.bigemoji.FaceImgPackageModel;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.task.FacePackListTask;
import com.belnorex.haile19.util.JsonUtil;

import java.util.List;

class LevelEmojiRequestCallback implements FacePackListTask.FacePackListCallback {
    final LevelEmojiFragment fragment;

    LevelEmojiRequestCallback(LevelEmojiFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(ViewResult result, String msg) {
        // The data is turned back into a JSON string so JsonUtil can map it onto
        // FaceImgPackageModel, whose items become the pages.
        String resultJson=result.getData().toString();
        FaceImgPackageModel facepack = JsonUtil.Json2T(resultJson, FaceImgPackageModel.class);
        List<FaceImgModel> imgModels1=facepack.getItems();
        fragment.showEmojiPages(imgModels1);
    }

    @Override
    public void onFailure(ViewResult result, String msg) {

    }

    @Override
    public void onFinished() {

    }
}
