/*
 * Searches rooms by a number the user types and lists the matches; tapping a match enters that
 * room's group. The more click trims the input and, when it is not blank, starts RoomSearchTask
 * with it. showResults replaces the adapter data with a list of RoomModel, and onItemClick reads
 * rows back from the same adapter by position.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.RoomSearchAdapter;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.task.RoomSearchTask;
import com.belnorex.haile19.util.StringUtil;

import java.util.List;

public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@Bind(R.id.ed_content)
	EditText ed_content;

	@Bind(R.id.list)
	ListView listView;

	private RoomSearchAdapter resultAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		ButterKnife.bind(this);
		initList();
		initEmpty();
	}

	private void initList() {
		resultAdapter = new RoomSearchAdapter(this);
		listView.setAdapter(resultAdapter);
		listView.setOnItemClickListener(this);
	}

	private void initEmpty() {
	}

	public void showResults(List<RoomModel> models) {
		resultAdapter.setData(models);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OkHttpUtils.getInstance().cancelTag(this);
	}

	@OnClick({R.id.back,R.id.more})
	void onclick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.more:
				// The text is trimmed before both the blank check and the search, so surrounding
				// spaces never reach the task.
				if (StringUtil.isBlank(ed_content.getText().toString().trim())) {
					showToast("请输入房间号");
				} else {
					RoomSearchTask task = new RoomSearchTask(this);
					task.search(ed_content.getText().toString().trim());
				}
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RoomModel model = resultAdapter.getItem(position);
		// Rows with no model or no group are ignored; the last argument to enterGroupRoom is an
		// empty string.
		if (model != null && model.getGroup() != null) {
			MCApplication.getInstance().enterGroupRoom(this, model.getGroup().getGroupId(),"");
		}
	}

}
