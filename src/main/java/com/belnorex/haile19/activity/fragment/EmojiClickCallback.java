/*
 * Once the big emoji dialog reports a chosen face item, logs the item's name and id and starts a
 * RoomItemBuyTask for that item in the current room's group.
 */
package com.belnorex.haile19.activity.fragment;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dialog.BigEmojiDialog;
import com.belnorex.haile19.model.bigemoji.FaceItemModel;
import com.belnorex.haile19.task.RoomItemBuyTask;
import com.belnorex.haile19.util.LogUtil;

class EmojiClickCallback implements BigEmojiDialog.ComputeCallBack {
    final RoomVoiceChatFragment fragment;

    EmojiClickCallback(RoomVoiceChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComputeEnd(FaceItemModel model) {
        LogUtil.d("点击了名称为" + model.getName() + "的表情，ID为：" + model.getItemId());
        // Requires AppGlobals.currentRoom and its group to be set when the callback fires.
        new RoomItemBuyTask(fragment).buyItem(AppGlobals.currentRoom.getGroup().getGroupId(), model.getItemId());
    }
}
