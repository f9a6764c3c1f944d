/*
 * Shows a room's creator and its admin in two fixed rows. onCreate binds the views and wraps
 * layout_host and layout_admin in MemberViewHolder objects. Each onResume hides both rows and the
 * set-admin button, then asks RoomMemberListTask for the current room's members. showMembers sends
 * the CREATOR to the host row and an ADMIN to the admin row, and shows the button only when no
 * admin row is visible. The button opens RoomSetAdminListActivity, and resetAdminRow hides the
 * admin row and brings the button back.
 */
package com.belnorex.haile19.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.enums.GroupMemberType;
import com.belnorex.haile19.model.GroupMemberModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.task.RoomMemberListTask;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

import java.util.List;

public class RoomSetAdminActivity extends BaseActivity {
    /**
     * No extras are passed, so the screen reads its room from AppGlobals.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomSetAdminActivity.class));
    }

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.layout_host)
    RelativeLayout layout_host;
    @Bind(R.id.layout_admin)
    RelativeLayout layout_admin;
    @Bind(R.id.btn_setting_admin)
    TextView btn_setting_admin;

    /**
     * Both are created in initHolders from onCreate, and onResume dereferences them.
     */
    MemberViewHolder hostHolder, adminHolder;

    @OnClick({R.id.back, R.id.btn_setting_admin})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_setting_admin:
                RoomSetAdminListActivity.start(RoomSetAdminActivity.this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_admin);
        ButterKnife.bind(this);
        initHolders();
    }

    private void initHolders() {
        title_name.setText(getString(R.string.setting_admin));
        // The holders must be built after ButterKnife.bind, because they search inside the bound
        // row layouts.
        hostHolder = new MemberViewHolder(this, layout_host);
        adminHolder = new MemberViewHolder(this, layout_admin);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hiding everything on each resume means a row reappears only if the fresh member list
        // contains that role, for example after returning from the admin list screen.
        hostHolder.hide();
        adminHolder.hide();
        btn_setting_admin.setVisibility(View.GONE);
        // Requests the members of the current room's group, passing the group id, the owner's user
        // id and 0. AppGlobals.currentRoom and its group must be set at this point.
        new RoomMemberListTask(this).loadMembers(AppGlobals.currentRoom
                        .getGroup().getGroupId(), AppGlobals.currentRoom.getGroup().getUserId(),
                0);
    }

    /**
     * A null list leaves both rows hidden and the button gone, as onResume set them.
     */
    public void showMembers(List<GroupMemberModel> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                GroupMemberModel model = list.get(i);
                // getPermiss is mapped to a GroupMemberType. Values with no match give null and
                // are skipped, and so are roles other than CREATOR and ADMIN.
                GroupMemberType type = GroupMemberType.getGroupMemberByType(model.getPermiss());
                if (type != null) {
                    switch (type) {
                        case CREATOR:
                            // If several members share a role, each later one rebinds the same
                            // row, so the last one in the list is the one shown.
                            hostHolder.bindMember(model);
                            break;
                        case ADMIN:
                            adminHolder.bindMember(model);
                            break;
                        default:
                            break;
                    }
                }
            }
            // offer to pick an admin only when no admin row is shown
            btn_setting_admin.setVisibility(adminHolder.isShown() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Wraps one member row: it finds the row's child views once, then fills them from a
     * GroupMemberModel and sets the host tag, the admin tag and the delete button by role.
     */
    class MemberViewHolder {
        RoomSetAdminActivity activity;
        private RelativeLayout rowLayout;
        private ImageView headView;
        private TextView nickView;
        private TextView hostTag, adminTag, deleteButton;

        public MemberViewHolder(RoomSetAdminActivity activity, RelativeLayout rowLayout) {
            this.activity = activity;
            this.rowLayout = rowLayout;
            bindViews();
        }

        private void bindViews() {
            headView = (ImageView) rowLayout
                    .findViewById(R.id.iv_head);
            nickView = (TextView) rowLayout.findViewById(R.id.tv_nick);
            hostTag = (TextView) rowLayout.findViewById(R.id.tv_identify_host);
            adminTag = (TextView) rowLayout.findViewById(R.id.tv_identify_admin);
            deleteButton = (TextView) rowLayout.findViewById(R.id.btn_delete);
        }

        /**
         * A null model or a null user hides the row instead of filling it.
         */
        public void bindMember(GroupMemberModel model) {
            if (model == null || model.getUser() == null) {
                rowLayout.setVisibility(View.GONE);
                return;
            }
            UserModel user = model.getUser();
            GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), user
                    .getFace(), headView, R.drawable.ic_gf_default_photo);
            nickView.setText(user.getNick());
            GroupMemberType type = GroupMemberType.getGroupMemberByType(model.getPermiss());
            if (type != null) {
                switch (type) {
                    case CREATOR:
                        hostTag.setVisibility(View.VISIBLE);
                        adminTag.setVisibility(View.GONE);
                        deleteButton.setVisibility(View.GONE);
                        // Clearing the listener removes any listener left by an earlier admin bind
                        // of the same holder.
                        deleteButton.setOnClickListener(null);
                        break;
                    case ADMIN:
                        hostTag.setVisibility(View.GONE);
                        adminTag.setVisibility(View.VISIBLE);
                        deleteButton.setVisibility(View.VISIBLE);
                        deleteButton
                                .setOnClickListener(new AdminRemoveClickListener(this, user));
                        break;
                    default:
                        hostTag.setVisibility(View.GONE);
                        adminTag.setVisibility(View.GONE);
                        // For other roles only the tags are hidden, and the delete button keeps
                        // its earlier state.
                        break;
                }
            } else {
                hostTag.setVisibility(View.GONE);
                adminTag.setVisibility(View.GONE);
            }
            rowLayout.setVisibility(View.VISIBLE);
        }

        public void hide() {
            rowLayout.setVisibility(View.GONE);
        }

        public boolean isShown() {
            // View.isShown returns true only when this row and every ancestor are visible and the
            // row is attached to a window.
            return rowLayout.isShown();

        }

    }

    /**
     * Hides the admin row and shows the set-admin button again without reloading the member list.
     */
    public void resetAdminRow() {
        adminHolder.hide();
        btn_setting_admin.setVisibility(View.VISIBLE);
    }
}
