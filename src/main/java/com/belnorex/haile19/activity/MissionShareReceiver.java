/*
 * Receives share-result broadcasts for MissionActivity. Every broadcast first dismisses the
 * loading view and then shows a toast for its action. Each of the three success actions also
 * requests the task reward, using that share's TaskEnum uid.
 */
package com.belnorex.haile19.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnorex.haile19.enums.TaskEnum;

class MissionShareReceiver extends BroadcastReceiver {
	final MissionActivity activity;

	MissionShareReceiver(MissionActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		String str = intent.getAction();
		this.activity.dismissLoading();
		switch (str) {
		case "com.langu.aiai.SHARE_QZONE_SUCCESS":
			this.activity.showCustomToast("QQ空间分享成功");
			this.activity.requestTaskReward(TaskEnum.QQ_SHARE.getUid());
			break;
		case "com.langu.aiai.SHARE_WECHATMOMENTS_SUCCESS":
			this.activity.showCustomToast("微信朋友圈分享成功");
			this.activity.requestTaskReward(TaskEnum.WX_CIRCLE_SHARE.getUid());
			break;
		case "com.langu.aiai.SHARE_WECHAT_SUCCESS":
			this.activity.showCustomToast("微信好友分享成功");
			this.activity.requestTaskReward(TaskEnum.WX_SHARE.getUid());
			break;
		// Failure and cancel only show a toast and grant no reward. Any other action only
		// dismisses the loading view.
		case "com.langu.aiai.SHARE_FAIL":
			this.activity.showCustomToast("分享失败");
			break;
		case "com.langu.aiai.SHARE_CANCEL":
			this.activity.showCustomToast("取消分享");
			break;
		}
	}

}
