/*
 * Turns AV room callbacks into app broadcasts and keeps ChatManager's room state in step.
 * Entering, leaving and losing the room update ChatManager.inRoom and start or stop the audio
 * service. Endpoint updates are relayed as broadcasts carrying identifier lists. The ids of events
 * 3 and 7 are also kept in ChatManager.cameraIds. The other callbacks do nothing.
 */
package com.belnorex.haile19.manager;

import android.content.Intent;
import android.util.Log;

import com.tencent.av.sdk.AVRoomMulti;
import com.belnorex.haile19.audio.AvControl;
import com.belnorex.haile19.util.LogUtil;

import java.util.ArrayList;

class RoomEventListener implements AVRoomMulti.EventListener {
    final ChatManager manager;

    RoomEventListener(ChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEnterRoomComplete(int result) {
        // On result 0 the room object is stored in AvControl, inRoom is set and audio started, all
        // before ENTER_ROOM_SUCCES goes out.
        if (0 == result) {
            AvControl.getInstance().setRoomMulti(AvControl.getInstance().getAvContext().getRoom());
            ChatManager.inRoom = true;
            manager.startAudioService();
            manager.sendLocalBroadcast(new Intent("com.langu.aiai.ENTER_ROOM_SUCCES"));
        } else if (result == 10999) {
            ChatManager.getInstance().releaseAvSession();
            manager.sendLocalBroadcast(new Intent("com.langu.aiai.REENTER_ROOM").putExtra("groupId", manager.roomId).putExtra("userId", manager.hostUserId));
        } else {
            // If inRoom is false, exitRoom stops audio and sends QUITE_ROOM_SUCCES at once, so
            // receivers see that broadcast before ENTER_ROOM_FAIL.
            manager.exitRoom();
            String error = "网络异常,请重试--3--enterAVRoom:FAILED --- result " + result;

            manager.sendLocalBroadcast(new Intent("com.langu.aiai.ENTER_ROOM_FAIL").putExtra("error", error));

            LogUtil.e(error);
        }
    }

    @Override
    public void onExitRoomComplete() {
        ChatManager.inRoom = false;
        manager.stopAudioService();
        manager.sendLocalBroadcast(new Intent("com.langu.aiai.QUITE_ROOM_SUCCES"));

    }

    @Override
    public void onRoomDisconnect(int error) {
        // Same cleanup as a normal exit, but without calling exitRoom, and with its own
        // ROOM_DISCONNECT broadcast.
        ChatManager.inRoom = false;
        manager.stopAudioService();

        manager.sendLocalBroadcast(new Intent("com.langu.aiai.ROOM_DISCONNECT"));
    }

    @Override
    public void onEndpointsUpdateInfo(int eventId, String[] updateList) {
        LogUtil.d("onEndpointsUpdateInfo. eventid = " + eventId);
        switch (eventId) {
            case 1: {
                // Only the number of ids is logged.
                LogUtil.d("stepin id  " + updateList.length);
                break;
            }
            case 3: {

                // The shared list is cleared and refilled, so after this event it holds only these
                // ids.
                manager.cameraIds.clear();
                for (String cameraId : updateList) {
                    manager.cameraIds.add(cameraId);
                    LogUtil.d("camera id " + cameraId);
                }

                Intent intent = new Intent("com.langu.aiai.ACTION_CAMERA_OPEN_IN_LIVE");
                intent.putStringArrayListExtra("ids", manager.cameraIds);
                manager.sendLocalBroadcast(intent);
                break;
            }

            case 4: {
                // A fresh local list, so ChatManager.cameraIds keeps the ids from the last event 3
                // or 7.
                ArrayList<String> cameraIds = new ArrayList<>();
                String ids = "";
                for (String id : updateList) {
                    cameraIds.add(id);
                    ids += " " + id;
                }

                Intent intent = new Intent("com.langu.aiai.ACTION_CAMERA_CLOSE_IN_LIVE");
                intent.putStringArrayListExtra("ids", cameraIds);
                manager.sendLocalBroadcast(intent);
                break;
            }

            case 7: {

                // Also replaces the shared cameraIds, so after event 7 that list holds this
                // event's ids.
                manager.cameraIds.clear();
                for (String cameraId : updateList) {
                    manager.cameraIds.add(cameraId);
                }
                Intent intent = new Intent("com.langu.aiai.ACTION_SCREEN_SHARE_IN_LIVE");
                intent.putStringArrayListExtra("ids", manager.cameraIds);
                manager.sendLocalBroadcast(intent);
                break;
            }

            case 8: {
                 // Sends the same CAMERA_CLOSE action as event 4, with its own local list.
                 ArrayList<String> cameraIds = new ArrayList<>();
                 String ids = "";
                for (String id : updateList) {
                    cameraIds.add(id);
                    ids += " " + id;
                }

                Intent intent = new Intent("com.langu.aiai.ACTION_CAMERA_CLOSE_IN_LIVE");
                intent.putStringArrayListExtra("ids", cameraIds);
                manager.sendLocalBroadcast(intent);
                break;
            }

            case 5: { //某人开始说话事件

                // One broadcast per identifier. Long.parseLong throws NumberFormatException on a
                // non-numeric identifier, which also stops the rest of the loop.
                for (int i = 0; i < updateList.length; i++) {
                    manager.sendLocalBroadcast(new Intent("com.langu.aiai.SOMEONE_VOICE").putExtra("identify", Long.parseLong(updateList[i])));
                    Log.d("Kalden1", "用户说话了" + updateList[i]);
                }
                break;
            }
            case 6: { //某人停止说话事件

                for (int i = 0; i < updateList.length; i++) {
                    // Same as event 5, one SOMEONE_SILENCE broadcast per identifier, with the same
                    // parsing rule.
                    manager.sendLocalBroadcast(new Intent("com.langu.aiai.SOMEONE_SILENCE").putExtra("identify", Long.parseLong(updateList[i])));
                    Log.d("Kalden1", "用户没说话了" + updateList[i]);
                }
                break;
            }
            // Unlisted ids, such as 2, are ignored.
            default:
                break;
        }
    }

    @Override
    public void onCameraSettingNotify(int resolution, int fps, int videoBitrate) {
    }

    @Override
    public void onPrivilegeDiffNotify(int privilege) {
    }

    @Override
    public void onSemiAutoRecvCameraVideo(String[] identifierList) {
    }

    @Override
    public void onRoomEvent(int event, int subevent, Object data) {

    }
}
