/*
 * Shows details of the room held in AppGlobals.currentRoom. onCreate inflates the layout and binds
 * the views with Butter Knife. showRoomInfo then fills the title, the owner's name and face, the
 * id line, the topic and the description from the room's group and user. The more entry opens
 * RoomSettingActivity and back finishes. A RESULT_OK result for request code 100 runs showRoomInfo
 * again to refresh the screen, and onDestroy cancels HTTP requests tagged with this activity.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.GroupModel;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class RoomInfoActivity extends BaseActivity {
    @Bind(R.id.room_id)
    TextView room_id;
    @Bind(R.id.room_topic)
    TextView room_topic;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.room_explain)
    TextView room_explain;
    @Bind(R.id.room_owner_face)
    ImageView room_owner_face;
    @Bind(R.id.room_host_name)
    TextView room_host_name;
    @Bind(R.id.more)
    TextView more;

    /**
     * One handler serves both bound clicks and dispatches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.more})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                RoomSettingActivity.start(RoomInfoActivity.this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttp requests that were registered with this activity as their tag.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_info);
        // Binding has to come before showRoomInfo, because that method writes to the bound fields.
        ButterKnife.bind(this);
        showRoomInfo();
    }

    private void showRoomInfo() {
        // If the room, its group or its user is missing, nothing below runs and every view keeps
        // its layout default.
        if (AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroup() == null || AppGlobals.currentRoom.getUser() == null) {
            return;
        }
        // only the room owner sees the settings entry
        if (AppGlobals.getCurrentUser() != null) {
            // If there is no current user, the visibility of more is left as the layout set it.
            more.setVisibility(AppGlobals.getCurrentUser().getUserId() == AppGlobals.currentRoom.getGroup()
                    .getUserId() ? View.VISIBLE : View.GONE);
        }

        UserModel u = AppGlobals.currentRoom.getUser();
        GroupModel g = AppGlobals.currentRoom.getGroup();
        title_name.setText(g.getName());
        room_host_name.setText(u.getNick());
        // The id line is formatted from the room_toolbar_info string resource, with the group id
        // and the member count as its two arguments.
        room_id.setText(getString(R.string.room_toolbar_info, g.getGroupId(), g.getPersons()));
        // The owner's face is loaded with a circle crop, and a default head chosen from the
        // owner's sex serves as the placeholder.
        GlideImageUtil
                .setPhotoFast(this, GlideCircleTransform
                                .getInstance(this), u.getFace(),
                        room_owner_face,
                        MCUtil.getDefaultHead(u
                                .getSex()));
        room_topic.setText(g.getTopic());
        room_explain.setText(g.getDescribe());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh runs only for this request code together with RESULT_OK; any other result goes
        // only to the superclass.
        if (resultCode == RESULT_OK && requestCode == 100) {
            showRoomInfo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the method returns false for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
