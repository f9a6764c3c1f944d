/*
 * Shows four offline-notice switches: one for all notices and three for dynamic, message and room
 * notices. The three sit inside a layout shown only when the all flag is on. initSwitches attaches
 * a touch listener and a checked-change listener to each switch, then asks OfflineNoticeTask for
 * the saved settings, which applyOfflineNotice puts on the switches. toggleSwitch flips one switch
 * by index, and saveNotice sends all four states at once through OfflineNoticeSaveTask.
 */
package com.belnorex.haile19.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.OfflineNoticeModel;
import com.belnorex.haile19.task.OfflineNoticeSaveTask;
import com.belnorex.haile19.task.OfflineNoticeTask;
import com.belnorex.haile19.view.UISwitchButton;

public class SettingBroadcastActivity extends BaseActivity {
	
	//全部
	@Bind(R.id.switch_broadcast_all)
	UISwitchButton switch_broadcast_all;
	
	//动态
	@Bind(R.id.switch_broadcast_dynamic)
	UISwitchButton switch_broadcast_dynamic;
	
	//消息
	@Bind(R.id.switch_broadcast_message)
	UISwitchButton switch_broadcast_message;
	
	//房间
	@Bind(R.id.switch_broadcast_room)
	UISwitchButton switch_broadcast_room;
	
	@Bind(R.id.layout_sub)
	LinearLayout layout_sub;
	
	@Bind(R.id.title_name)
	TextView title_name;

	
	boolean allChecked = false;
	boolean dynamicChecked = false;
	boolean messageChecked = false;
	boolean roomChecked = false;
	
	public static void start(Context context){
		context.startActivity(new Intent(context,SettingBroadcastActivity.class));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_broadcast);
		ButterKnife.bind(this);
		initSwitches();
	}
	
	private void initSwitches(){
		title_name.setText("离线通知");
		
		switch_broadcast_all.setOnTouchListener(new AllSwitchTouchListener(this));
		switch_broadcast_all.setOnCheckedChangeListener(new AllSwitchCheckedListener(this));
		
		switch_broadcast_dynamic.setOnTouchListener(new DynamicSwitchTouchListener(this));
		switch_broadcast_dynamic.setOnCheckedChangeListener(new DynamicSwitchCheckedListener(this));
		
		switch_broadcast_message.setOnTouchListener(new MessageSwitchTouchListener(this));
		switch_broadcast_message.setOnCheckedChangeListener(new MessageSwitchCheckedListener(this));
		
		switch_broadcast_room.setOnTouchListener(new RoomSwitchTouchListener(this));
		switch_broadcast_room.setOnCheckedChangeListener(new RoomSwitchCheckedListener(this));
		new OfflineNoticeTask(this).requestNotice();
	}

	public void applyOfflineNotice(OfflineNoticeModel model) {
		// A null model leaves every switch as it is. Each flag counts as on only when it equals 1;
		// for example, an all flag of 2 shows off and hides the sub layout.
		if (model != null) {
			switch_broadcast_all.setChecked(model.getAllSwitch() == 1);
			// This is the only call to setSubLayoutVisible in this class.
			setSubLayoutVisible(model.getAllSwitch() == 1);
			switch_broadcast_dynamic.setChecked(model.getDynamicSwitch() == 1);
			switch_broadcast_message.setChecked(model.getMessageSwitch() == 1);
			switch_broadcast_room.setChecked(model.getRoomSwitch() == 1);
		}
	}

	public void toggleSwitch(int id) {
		// Indexes are 0 all, 1 dynamic, 2 message and 3 room; any other id does nothing. The
		// checks are separate ifs, but the ids are exclusive, so at most one switch flips.
		if (id == 0) {
			switch_broadcast_all.setChecked(!switch_broadcast_all.isChecked());
		}
		if (id == 1) {
			switch_broadcast_dynamic.setChecked(!switch_broadcast_dynamic.isChecked());
		}
		if (id == 2) {
			switch_broadcast_message.setChecked(!switch_broadcast_message.isChecked());
		}
		if (id == 3) {
			switch_broadcast_room.setChecked(!switch_broadcast_room.isChecked());
		}
	}

	private void setSubLayoutVisible(boolean show){
		layout_sub.setVisibility(show?View.VISIBLE:View.GONE);
	}

	final void saveNotice(int position) {
		OfflineNoticeModel model = new OfflineNoticeModel();
		// Every save sends all four current switch states, each as 1 or 0, not just the changed
		// one. position goes to the task unchanged.
		model.setAllSwitch(switch_broadcast_all.isChecked() ? 1 : 0);
		model.setMessageSwitch(switch_broadcast_message.isChecked() ? 1 : 0);
		model.setDynamicSwitch(switch_broadcast_dynamic.isChecked() ? 1 : 0);
		model.setRoomSwitch(switch_broadcast_room.isChecked() ? 1 : 0);

		new OfflineNoticeSaveTask(this).saveNotice(model, position);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("TAG", "----------------SettingBroadcastActivity  onDestroy");
	}
	
	@OnClick({R.id.back})
	void onclick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}
			
}
