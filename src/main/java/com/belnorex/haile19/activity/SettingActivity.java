/*
 * Shows the settings screen: app version, cache size, a say-hi switch, and entries for the
 * blacklist, offline notices, update check, cache clearing and logout. initViews fills in the
 * version and cache size and attaches listeners to the say-hi switch. Unless the current user's
 * sex is 1, it also asks SayHiSwitchTask to load the switch state. setSayHiChecked stores that
 * state and sets the switch, and toggleSayHi sends the opposite state through SayHiToggleTask.
 */
package com.belnorex.haile19.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.task.SayHiSwitchTask;
import com.belnorex.haile19.task.SayHiToggleTask;
import com.belnorex.haile19.task.SimplePostTask;
import com.belnorex.haile19.task.UpdateCheckTask;
import com.belnorex.haile19.util.BreatUtil;
import com.belnorex.haile19.util.DataCleanUtil;
import com.belnorex.haile19.view.UISwitchButton;

public class SettingActivity extends BaseActivity {
	
	@Bind(R.id.switch_broadcast_sayhi)
	UISwitchButton switch_broadcast_sayhi;
	
	@Bind(R.id.layout_system_accost)
	RelativeLayout layout_system_accost;
	
	@Bind(R.id.title_name)
	TextView title_name;
	
	@Bind(R.id.text_memory)
	TextView text_memory;
	
	@Bind(R.id.text_new_version)
	TextView text_new_version;
	
	@Bind(R.id.tv_version)
	TextView tv_version;

	public PackageInfo packageInfo;

	boolean sayHiFlag = false;

	/**
	 * Holds the last state passed to setSayHiChecked. Before any call it is 0, so toggleSayHi
	 * would then request on.
	 */
	private int sayHiState;
	private final int stateOn = 1;
	private final int stateOff = 0;

	public static void start(Context context){
		context.startActivity(new Intent(context, SettingActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		String versions;
		title_name.setText("设置");
		// If the package lookup fails, the version label keeps its layout text and the rest of
		// setup still runs.
		try {
			packageInfo = getApplicationContext().getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versions = packageInfo.versionName;
			tv_version.setText(versions);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		refreshCacheSize();
		switch_broadcast_sayhi.setOnTouchListener(new SettingTouchListener(this));
		switch_broadcast_sayhi.setOnCheckedChangeListener(new SettingCheckedChangeListener(this));
		// Requires a current user. For any sex other than 1, the switch state comes from
		// SayHiSwitchTask.
		if (AppGlobals.getCurrentUser().getSex() != 1) {
			SayHiSwitchTask sayHiSwitchTask = new SayHiSwitchTask(this);
			sayHiSwitchTask.loadSayHiSwitch();
		} else {
			//性别为1时隐藏打招呼设置
			layout_system_accost.setVisibility(View.GONE);
		}
	}

	final void toggleSayHi() {
		// Sends the inverse of the stored state: stored 1 sends 0, and any other value sends 1.
		// sayHiState itself is not changed here.
		if (sayHiState == stateOn) {
			SayHiToggleTask toggleTask = new SayHiToggleTask(this);
			toggleTask.setSayHi(stateOff);
		} else {
			SayHiToggleTask toggleTask = new SayHiToggleTask(this);
			toggleTask.setSayHi(stateOn);
		}
	}

	private void refreshCacheSize() {
		// Any exception from measuring the cache is printed, and the label keeps its old text.
		try {
			text_memory.setText(DataCleanUtil.getTotalCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("TAG", "----------------Setting onDestroy");
	}

	@OnClick({R.id.back,
			  R.id.btn_logout,
			  R.id.layout_clear_cache,
			  R.id.layout_check_update,
			  R.id.layout_black,
			  R.id.layout_broadcast})
	void onclick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.layout_black://黑名单
				BlackListActivity.start(this);
				break;
			case R.id.layout_check_update://检查更新
				new UpdateCheckTask(this, new UpdateCheckCallback(this))
						.checkUpdate();
				break;
			case R.id.layout_broadcast://离线通知
				SettingBroadcastActivity.start(this);
				break;
			case R.id.layout_clear_cache://清除缓存
				// Clears the internal and external caches plus four download directories, then
				// recomputes the size so the label shows the cleared total.
				DataCleanUtil.cleanInternalCache(this);
				DataCleanUtil.cleanExternalCache(this);
				DataCleanUtil.cleanCustomCache(AppGlobals.picDownloadDir);
				DataCleanUtil.cleanCustomCache(AppGlobals.apkDownloadDir);
				DataCleanUtil.cleanCustomCache(AppGlobals.voiceDownloadDir);
				DataCleanUtil.cleanCustomCache(AppGlobals.videoDownloadDir);
				refreshCacheSize();
				break;
			case R.id.btn_logout://退出
				// Calls unSubscrib and submits SimplePostTask before logout runs.
				BreatUtil.getInstance().unSubscrib();
				SimplePostTask simplePostTask = new SimplePostTask();
				simplePostTask.submit();
				logout();
				break;
		}
	}

	public void setSayHiChecked(int sayHiState) {
		// Any value other than 1 shows the switch off.
		this.sayHiState = sayHiState;
		switch_broadcast_sayhi.setChecked(sayHiState == stateOn);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d("TAG", "----------------Setting onStart");
	}


}
