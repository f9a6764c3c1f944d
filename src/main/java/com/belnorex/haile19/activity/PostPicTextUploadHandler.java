/*
 * Processes message 0 after an upload by parsing the stored response JSON and, when its ok flag is
 * true, publishing with data.file.
 */
package com.belnorex.haile19.activity;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class PostPicTextUploadHandler extends Handler {

  final PostPicTextActivity activity;

  PostPicTextUploadHandler(PostPicTextActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        // A null response, a false flag or a parse error publishes nothing, and a parse error is
        // only printed.
        if (activity.uploadResponse != null) {
          try {
            JSONObject jsonObject = new JSONObject(activity.uploadResponse);
            boolean ok = jsonObject.getBoolean("ok");
            if (ok) {
              // For {"ok":true,"data":{"file":"f1"}}, this passes "f1" to publishDynamic.
              String file = jsonObject.getJSONObject("data").getString("file");
              activity.publishDynamic(file);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
    }
    super.handleMessage(msg);
  }
}
