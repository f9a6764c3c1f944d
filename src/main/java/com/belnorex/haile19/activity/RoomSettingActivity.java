/*
 * Lets the user edit the current room's name, topic and description and pick one tag, then sends
 * the edits. onCreate binds the views, attaches one shared text watcher and fills the fields from
 * AppGlobals.currentRoom. A save click builds a fresh GroupModel in group and hands it to
 * RoomInfoUpdateTask. applyEdits reads that same group field, so it has an effect only after a
 * save click has built it; it then copies the values into the shared room and finishes with
 * RESULT_OK.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.model.TagModel;
import com.belnorex.haile19.model.room.GroupModel;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.task.RoomInfoUpdateTask;
import com.belnorex.haile19.util.StringUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomSettingActivity extends BaseActivity {

	@Bind(R.id.tag_view)
	TagFlowLayout tag_view;

	@Bind(R.id.ed_room_name)
	EditText ed_room_name;

	@Bind(R.id.num_room_name)
	TextView num_room_name;

	@Bind(R.id.ed_room_talk)
	EditText ed_room_talk;

	@Bind(R.id.num_room_talk)
	TextView num_room_talk;

	@Bind(R.id.ed_room_explain)
	EditText ed_room_explain;

	@Bind(R.id.num_room_explain)
	TextView num_room_explain;

	private GroupModel group;
	/**
	 * -1 means no tag is picked; in that case the save path leaves the group's tag list unset.
	 */
	int selectedTagId = -1;
	TextView selectedTagView = null;
	/**
	 * One watcher instance serves all three edit fields.
	 */
	private TextWatcher textWatcher = new RoomSettingTextWatcher(this);

	/**
	 * The screen starts for a result with request code 100; applyEdits sets RESULT_OK before
	 * finishing.
	 */
	public static void start(BaseActivity act){
		act.startActivityForResult(new Intent(act, RoomSettingActivity.class), 100);
	}


	@OnClick({R.id.back,R.id.save})
	public void Click(View view){
		switch (view.getId()) {
			case R.id.back://返回
				finish();
				break;
			case R.id.save://保存
				//包含禁词，提示并返回
				String roomName = ed_room_name.getText().toString();
				// The name is rejected if either listed word appears anywhere in it, even inside a
				// longer name; then no request is sent and group keeps its earlier value.
				if (roomName.contains("直播") || roomName.contains("相亲")) {
					showToast("包含特殊字符,请重新输入");
					return;
				}
				// When StringUtil.isBlank reports the name blank, the click does nothing, with no
				// toast; topic and description are sent as typed, even if empty.
				if (!StringUtil.isBlank(roomName)) {
					group = new GroupModel();
					// Requires AppGlobals.currentRoom and its group to be non-null here, unlike
					// loadGroupInfo, which checks both.
					group.setGroupId(AppGlobals.currentRoom.getGroup().getGroupId());
					group.setName(roomName);
					group.setTopic(ed_room_talk.getText().toString());
					group.setDescribe(ed_room_explain.getText().toString());
					// Only the selected tag is sent, as a one-element list holding just its id.
					if (selectedTagId != -1) {
						List<TagModel> tagList = new ArrayList<>();
						TagModel tagModel = new TagModel();
						tagModel.setTagId(selectedTagId);
						tagList.add(tagModel);
						group.setTagModels(tagList);
					}
					new RoomInfoUpdateTask(this).updateRoomInfo(group);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_room_setting);
		// Views must be bound before setupInputs and loadGroupInfo touch the fields.
		ButterKnife.bind(this);
		setupInputs();
		// The fields are filled after the watcher is attached, so the watcher also sees the
		// initial texts.
		loadGroupInfo();
	}

	private void setupInputs() {
		((TextView) findViewById(R.id.title_name)).setText("编辑房间");
		ed_room_name.addTextChangedListener(textWatcher);
		ed_room_talk.addTextChangedListener(textWatcher);
		ed_room_explain.addTextChangedListener(textWatcher);
	}

	private void loadGroupInfo() {
		// With no current room or group, the fields stay empty and the tag view gets no adapter.
		if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null) {
			ed_room_name.setText(AppGlobals.currentRoom.getGroup().getName());
			ed_room_talk.setText(AppGlobals.currentRoom.getGroup().getTopic());
			ed_room_explain.setText(AppGlobals.currentRoom.getGroup().getDescribe());
			final RoomSettingTagAdapter adapter = new RoomSettingTagAdapter(this, AppGlobals.tagList);
			tag_view.setAdapter(adapter);
			tag_view.setOnTagClickListener(new RoomSettingTagSelectListener(this));
		}
	}

	/**
	 * 字符数设置
	 * @param view 字符数显示控件
	 * @param sum 当前字符数
	 * @param maxSum 最大字符数
     */
	final void setCountText(TextView view, int sum, int maxSum) {
		// Example: sum 8 and maxSum 10 show plain 8/10. Sum 12 passes "12" and "/10" to
		// StringUtil.setSpanText with the red color.
		if (sum <= maxSum) {
			view.setText(sum + "/" + maxSum);
		} else {
			view.setText("");
			StringUtil.setSpanText(view, "", sum + "", "/" + maxSum, getResources().getColor(R.color.red));
		}
	}

	public void applyEdits() {
		// Without a group built by a save click, nothing is copied and the screen stays open.
		if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getGroup() != null && group != null) {
			AppGlobals.currentRoom.getGroup().setName(group.getName());
			AppGlobals.currentRoom.getGroup().setTopic(group.getTopic());
			AppGlobals.currentRoom.getGroup().setDescribe(group.getDescribe());
			// Finds the full tag in AppGlobals.tagList by the id sent in group, so the room stores
			// the list's tag rather than the id-only model. If no id matches, or group has no
			// tags, the room keeps its old tags; with duplicate ids, the last match wins.
			for (TagModel tag : AppGlobals.tagList) {
				if (group.getTagModels() != null && tag.getTagId() == group.getTagModels().get(0).getTagId()) {
					AppGlobals.currentRoom.getGroup().setTagModels(new ArrayList<>(Collections.singletonList(tag)));
				}
			}
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OkHttpUtils.getInstance().cancelTag(this);
	}
}
