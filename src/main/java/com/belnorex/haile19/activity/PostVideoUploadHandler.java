package com.belnorex.haile19.activity;

import android.os.Handler;
import android.os.Message;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.task.DynamicEditTask;
import com.belnorex.haile19.util.JsonUtil;

import org.json.JSONObject;

/**
 * Turns a stored video upload response into a published post of type 2.
 */
class PostVideoUploadHandler extends Handler {

    final PostVideoActivity activity;

    PostVideoUploadHandler(PostVideoActivity activity) {
      this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          //发布动态
          if (activity.uploadResponse!=null) {
            try {
              JSONObject jsonObject = new JSONObject(activity.uploadResponse);
              boolean ok = jsonObject.getBoolean("ok");
              if (ok) {
                JSONObject data = jsonObject.getJSONObject("data");
                String file = data.getString("file");
                String viewUrl1 = data.getString("viewUrl");

                DynamicModel dynamicModel = new DynamicModel();
                // Requires a current user; a null user throws, and the catch below only logs it and
                // hides the loading indicator.
                dynamicModel.setUserId(AppGlobals.getCurrentUser().getUserId());
                dynamicModel.setType((byte) 2);
                // Both file and viewUrl must be present, or getString throws, nothing is published
                // and the loading indicator is hidden.
                dynamicModel.setVideoUrl(file);
                dynamicModel.setViewUrl(viewUrl1);

                // The model is sent serialized as JSON.
                new DynamicEditTask(activity).submitDynamic(JsonUtil.Object2Json(dynamicModel));
              } else {
                activity.dismissLoading();
              }
            } catch (Exception e) {
              e.printStackTrace();
              activity.dismissLoading();
            }
          }
          break;
      }
      super.handleMessage(msg);
    }


  }
