/*
 * Turns a received group chat message into a rating prompt. It parses the message body as JSON and
 * takes masterId plus the featureTagDOS array, converted into FeatureTagDO objects. It then asks
 * the application to show its label dialog on the resumed activity, but only while the app is
 * resumed.
 */
package com.belnorex.haile19;

import android.app.Activity;
import android.util.Log;

import com.belnorex.haile19.model.FeatureTagDO;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.manager.AppForegroundWatcher;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentReceiveTask implements Runnable {
	final MCApplication application;
	final GroupChatDo groupChat;
	CommentReceiveTask(MCApplication application, GroupChatDo groupChat){
		this.application = application;
		this.groupChat = groupChat;
	}
	
	@Override
	public void run() {
		Log.d("TAG","后台接受----------------评价对象");
		Log.d("TAG","评价对象=========="+groupChat.getBody().toString());
		try {
			JSONObject obj = new JSONObject(groupChat.getBody().toString());
			// getString and getJSONArray throw JSONException when their key is absent; the catch
			// only prints the stack trace, so no dialog appears.
			String masterId=obj.getString("masterId");
			JSONArray array=obj.getJSONArray("featureTagDOS");
			List<FeatureTagDO> list= JsonUtil.Json2List(array.toString(), FeatureTagDO.class);
			Activity topActivity = AppForegroundWatcher.getInstance().getResumedActivity();
			// A message that arrives while the app is not resumed is logged and dropped, not
			// queued.
			if (AppForegroundWatcher.getInstance().isResumed()) {
				application.showLabelDialog(topActivity,masterId,list);
			} else {
				Log.d("TAG","App在后台");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
