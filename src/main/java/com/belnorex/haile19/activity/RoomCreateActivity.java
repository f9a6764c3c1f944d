/*
 * Builds the form for creating a room. There is a name field with a text watcher, a tag layout
 * filled by showTags once GroupTagListTask has loaded the tag list, a random-name button, and a
 * create button that checks its input before calling CreateGroupTask. A receiver for room entry is
 * registered in onCreate and removed in onDestroy, where requests tagged with this activity are
 * also cancelled.
 */
package com.belnorex.haile19.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.task.CreateGroupTask;
import com.belnorex.haile19.task.GroupTagListTask;
import com.belnorex.haile19.util.NumericUtil;
import com.belnorex.haile19.util.StringUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomCreateActivity extends BaseActivity {
    @Bind(R.id.ed_room_name)
    EditText ed_room_name;

    @Bind(R.id.num_room_name)
    TextView num_room_name;

    @Bind(R.id.tag_view)
    TagFlowLayout tag_view;

    /**
     * 0 means no tag is chosen yet; createRoom refuses to create a room while it stays 0.
     */
    int tagId = 0;

    @OnClick({R.id.back, R.id.btn_create, R.id.btn_random_name})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_random_name:
                // Shuffles the index list and takes its first entry to pick a name at random, so
                // the same name can come up twice in a row.
                Collections.shuffle(indexes);
                ed_room_name.setText(randomNames[indexes.get(0)]);
                break;
            case R.id.btn_create:
                createRoom();
                break;
        }
    }

    String[] randomNames = {
            "休闲时光，逗你一乐",
            "曝光一些极品，务必把持住三观",
            "晒出你的照片，你的故事",
            "任谁也难逃摊上情敌这样的事",
            "人生多烦恼 ，卖萌就会好",
            "结婚是件幸福的事，也是件麻烦的事",
            "把内心最柔情的话写成记忆",
            "文艺青年聚集地",
            "大家都来吐槽最新的热点",
            "愿情话终有主，你我不孤独",
            "今天没吃药，出来说点疯言疯语",
            "天天给你正能量",
            "私密悄悄话",
            "有一种男朋友叫别人的男朋友",
            "爱你就好像呼吸理所当然",
            "城市已悄悄入睡，谁来听我说",
            "假如生活欺骗了你",
            "如果时光倒流，你愿回到什么时候",
            "未说出口的情话我在这里倾听",
            "离开的人越来越多，留下的越重要"
    };

    /**
     * Holds 0 to 19 once fillIndexes has run in onCreate; the random-name button depends on it
     * being filled.
     */
    List<Integer> indexes = new ArrayList<>();
    int lastSelectedIndex = -1;
    TextView titleView = null;

    private TextWatcher nameWatcher = new RoomNameTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_create);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);
        initViews();
        fillIndexes();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.langu.aiai.ENTER_ROOM_SUCCES");
        registerReceiver(enterRoomReceiver, filter);
    }

    private void initViews() {
        ((TextView) findViewById(R.id.title_name)).setText("新建房间");
        ed_room_name.addTextChangedListener(nameWatcher);
        tag_view.setOnTagClickListener(new RoomCreateTagSelectListener(this));
        // Tags load in the background; showTags fills the layout afterwards from
        // AppGlobals.tagList.
        new GroupTagListTask(this).load();
    }

    public void showTags() {
        tag_view.setAdapter(new RoomCreateTagAdapter(this, AppGlobals.tagList));
    }

    private void fillIndexes() {
        for (int index = 0; index < randomNames.length; index++) {
            indexes.add(index);
        }
    }

    private void createRoom() {
        String name = ed_room_name.getText().toString();
        // Checks run in order: blank name, names with either of the two blocked words, then a
        // missing tag. The first failure shows a toast and stops.
        if (StringUtil.isBlank(name)) {
            showCustomToast("请输入房间名字");
            return;
        }
        if (name.contains("相亲") || name.contains("直播")) {
            showCustomToast("包含非法字符");
            return;
        }
        if (NumericUtil.isNullOr0(tagId)) {
            showCustomToast("请选择房间标签");
            return;
        }
        new CreateGroupTask(this).createGroup(name, tagId);
    }

    final void updateCountText(TextView countText, int now, int max) {
        // Example: with max 10, a count of 8 shows "8/10". A count of 12 clears the text, then
        // passes "12" and "/10" to setSpanText with the red color.
        if (now <= max) {
            countText.setText(now + "/" + max);
        } else {
            countText.setText("");
            StringUtil.setSpanText(countText, "", now + "", "/" + max, getResources().getColor(R.color.red));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight that are tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
        unregisterReceiver(enterRoomReceiver);
    }

    /**
     * Created when the activity is constructed, so it already exists when onCreate registers it.
     */
    BroadcastReceiver enterRoomReceiver = new EnterRoomReceiver(this);
}
