/*
 * Reacts to app-wide broadcasts for MainActivity by switching on the intent action: login failure
 * and success, forced offline, expired signature, freeze state changes and user-info refresh.
 * Forced offline and expiry both show a toast and log out. A freeze change updates the shared
 * current user and saves it through UserDao. Actions not matched by a case are ignored.
 */
package com.belnorex.haile19.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.TIMGroupManager;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.chat.ChatTextDo;
import com.belnorex.haile19.task.UserTotalTask;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

class MainBroadcastReceiver extends BroadcastReceiver {
  final MainActivity activity;

  MainBroadcastReceiver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
	  String action = intent.getAction();
      switch(action){
	      case "com.langu.aiai.LOGIN_FAIL":
			// Checked first so that a repeated failure broadcast does not show a dialog that is
			// already on screen.
			if(!activity.initErrorDialog.isShowing()){
		      		activity.initErrorDialog.show();
	      	}
			activity.dismissSilentLoading();
			break;
	      case "com.langu.aiai.LOGIN_SUCCES":
	    	activity.dismissSilentLoading();
			activity.updateUnreadCount();
	    	activity.checkFreezeState();
	    	// The join result arrives in MainJoinGroupCallback, which sends a join-success
	    	// broadcast when the join succeeds.
	    	TIMGroupManager.getInstance().applyJoinGroup("@TGS#bS4RNPZEI", "some reason", new MainJoinGroupCallback(this));
	    	break;
	      case "com.langu.aiai.FORCEOFFLINE":
				activity.showCustomToast("你的帐号在其他地方登录,如非被人操作,请及时修改密码并重新登录!");
	    		activity.logout();
			break;
	      
	      case "com.langu.aiai.USERSIGEXPIRED":
		    	activity.showCustomToast("你的帐号token过期,需重新登陆!");
		    	activity.logout();
				break;
			case "com.langu.aiai.FREEZE":
				String json = intent.getStringExtra("state");
				// A missing or empty extra, or JSON that parses to null, is skipped with no state
				// change.
				if(StringUtil.isNotBlank(json)){
					ChatTextDo dor = JsonUtil.Json2T(json, ChatTextDo.class);
					if(dor != null){
						// "2" freezes the account, "1" restores it
						if(dor.getText().equals("2")){
							AppGlobals.getCurrentUser().setState(2);
							activity.showFreezeDialog();
						}else if(dor.getText().equals("1")){
							AppGlobals.getCurrentUser().setState(1);
							activity.dismissFreezeDialog();
						}
						// Runs for any parsed value, even text other than 1 or 2, and stores what
						// saveOrUpdateUser returns as the new current user.
						AppGlobals.setCurrentUser(UserDao.getInstance(activity).saveOrUpdateUser(AppGlobals.getCurrentUser()));
					}
				}
				break;
				case "com.langu.aiai.REFRESH_USERINFO":
					if(AppGlobals.getCurrentUser() != null){
						new UserTotalTask(activity).requestUserTotal(AppGlobals.getCurrentUser().getUserId());
					}
					break;
      }
  }
}
