/*
 * Handles message 0 after a voice upload by reading the stored JSON response and, when ok is true,
 * publishing the recording with data.file through publishVoice.
 */
package com.belnorex.haile19.activity;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class PostVoiceUploadHandler extends Handler {

    final PostVoiceActivity activity;

    PostVoiceUploadHandler(PostVoiceActivity activity) {
      this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          //发布动态
          if (activity.voiceUrl !=null) {
            try {
              JSONObject jsonObject = new JSONObject(activity.voiceUrl);
              boolean ok = jsonObject.getBoolean("ok");
              // A false ok flag, or a missing key that throws, means nothing is published, and the
              // loading indicator is hidden.
              if (ok) {
                // For {"ok":true,"data":{"file":"f1"}}, publishVoice receives "f1".
                String file = jsonObject.getJSONObject("data").getString("file");
                activity.publishVoice(file);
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
