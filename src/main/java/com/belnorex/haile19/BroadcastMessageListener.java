/*
 * Listens on a group chat and handles only messages whose type maps to ChatType.BROADCAST, reading
 * the "text" field from the JSON body. The text is first stored in MainActivity.pendingText. If
 * the app is in the foreground, it is also shown at once as a marquee notice on MainActivity's
 * home and rooms tabs or on MatchingActivity; in the background nothing more happens. Send
 * failures are only logged.
 */
package com.belnorex.haile19;

import android.app.Activity;
import android.util.Log;

import com.tencent.TIMMessage;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.MatchingActivity;
import com.belnorex.haile19.im.chat.GroupChatView;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.manager.AppForegroundWatcher;

import org.json.JSONException;
import org.json.JSONObject;

class BroadcastMessageListener implements GroupChatView {
    final MCApplication application;

    BroadcastMessageListener(MCApplication mCApplication) {
        this.application = mCApplication;
    }

    @Override
    public void onMessageReceived2(GroupChatDo gcd) {
        // Null messages and types that ChatType.getType cannot map are ignored.
        if (gcd != null) {
            ChatType type = ChatType.getType(gcd.getType());
            if (type != null) {
                switch (type) {
                    case BROADCAST:
                        Log.d("TAG", "后台接受---------------- notice");
                        try {
                            JSONObject jsonObject = new JSONObject(gcd.getBody().toString());
                            Log.d("TAG", "通知==========" + gcd.getBody().toString());
                            // optString falls back to an empty text when "text" is absent, so such
                            // a body still goes through the same steps.
                            String text = jsonObject.optString("text");
                            // The text is saved before the foreground check, so the notice is kept
                            // even when no matching screen is resumed.
                            MainActivity.pendingText = text;
                            Activity activity = AppForegroundWatcher.getInstance().getResumedActivity();
                            // Only MainActivity and MatchingActivity are checked; any other
                            // resumed activity gets no immediate notice.
                            if (AppForegroundWatcher.getInstance().isResumed()) {
                                if (activity instanceof MainActivity) {
                                    Log.d("TAG", "============进入设置跑马灯");

                                    ((MainActivity) activity).homeFragment.showNotice(text);
                                    // the rooms tab shows it too once opened (it replays pendingText when created)
                                    if (((MainActivity) activity).squareFragment != null) {
                                        ((MainActivity) activity).squareFragment.recommendFragment.showNotice(text);
                                    }
                                }
                                if (activity instanceof MatchingActivity) {
                                    ((MatchingActivity) activity).showMarqueeText(text);

                                    return;
                                }
                                return;
                            }
                            Log.d("TAG", "App在后台");
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onSendError(int code, String errorMsg, TIMMessage msg) {
        Log.d("GET", "广播大群消息失败了");
    }
}
