/*
 * Binds MissionModel tasks to rows that show a name, tip, progress and one of three state views,
 * and maps task ids to the screen or share action that completes them. bindMission fills the texts
 * and lets bindButtons choose the visible control from the task state. It then tags the receive
 * button with the model and the go button with the task id for their listeners. handleTask looks
 * up a TaskEnum and starts the matching activity or share call. Unknown ids and DAILY_SIGN do
 * nothing beyond logging.
 */
package com.belnorex.haile19.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonEditActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.RechargeActivity;
import com.belnorex.haile19.enums.TaskEnum;
import com.belnorex.haile19.model.MissionModel;
import com.belnorex.haile19.util.ShareUtil;

public class MissionAdapter extends BGARecyclerViewAdapter {

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object item) {
        bindMission(helper, position, (MissionModel) item);
    }

    BaseActivity activity;

    public MissionAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_mission);
        this.activity = activity;
    }

    protected void bindMission(BGAViewHolderHelper helper, int position, MissionModel item) {
        if (null != item) {
            helper.setText(R.id.tv_mission_type, item.getTaskName());
            helper.setText(R.id.tv_tips, item.getTaskTip());
            // Progress reads degree over count, so 3 of 5 done shows 3/5; %d needs both getters to
            // return integer types.
            helper.setText(R.id.tv_completion, String.format("%d/%d", item.getCountDegree(), item.getCount()));
            //按钮
            TextView btn_receive = helper.getTextView(R.id.btn_mission_get_reward);
            TextView btn_reach = helper.getTextView(R.id.btn_mission_to_get);
            TextView text_completed = helper.getTextView(R.id.iv_mission_completed);

            bindButtons(btn_receive, btn_reach, text_completed, item.getState(), item);

            btn_receive.setTag(item);
            // New listener objects are created on every bind, and each one is given this adapter.
            btn_receive.setOnClickListener(new DailySignClickListener(this));
            // The go button carries only the task id, while the receive button carries the whole
            // model.
            btn_reach.setTag(item.getTaskId());
            btn_reach.setOnClickListener(new TaskIdClickListener(this));
        }
    }

    /**
     * State 0 shows the go button, 1 the receive button and 2 the completed label, and any other
     * state hides all three. All three always get the same gold description text.
     */
    private void bindButtons(TextView btn_receive, TextView btn_reach, TextView text_completed, int state, MissionModel item) {
        if (state == 0) {
            btn_reach.setVisibility(View.VISIBLE);
        } else {
            btn_reach.setVisibility(View.GONE);
        }
        btn_reach.setText("" + item.getGoldDesc());

        //领取奖励
        if (state == 1) {
            btn_receive.setVisibility(View.VISIBLE);
        } else {
            btn_receive.setVisibility(View.GONE);
        }
        btn_receive.setText("" + item.getGoldDesc());
        //已经完成
        if (state == 2) {
            text_completed.setVisibility(View.VISIBLE);
        } else {
            text_completed.setVisibility(View.GONE);
        }
        text_completed.setText("" + item.getGoldDesc());
    }


    /**
     * Takes a task id of the kind stored in the go button's tag.
     */
    final void handleTask(int taskId) {
        //任务跳转
        Log.d("TAG", "taskId================" + taskId);
        TaskEnum taskEnum = TaskEnum.getTask(taskId);
        // Ids that TaskEnum.getTask does not know are ignored.
        if (null == taskEnum) {
            return;
        } else {
            switch (taskEnum) {
                case DAILY_SIGN:
                    Log.d("TAG", "");
                    break;
                case EDIT_SIGN:
                    PersonEditActivity.start(activity);
                    break;
                // Each _Female variant leads to the same action as its plain counterpart.
                case EDIT_SIGN_Female:
                    PersonEditActivity.start(activity);
                    break;
                case EDIT_VOICE_SIGN_Female://录制/上传一段语音介绍
                    PersonEditActivity.start(activity);
                    break;
                case QQ_SHARE:
                    // Share cases show the activity's loading indicator before calling ShareUtil.
                    activity.showLoading(activity);
                    ShareUtil.getINSTANCE().shareQZone(activity);
                    break;
                case QQ_SHARE_Female:
                    activity.showLoading(activity);
                    ShareUtil.getINSTANCE().shareQZone(activity);
                    break;
                case TOP_UP:
                    activity.startActivity(new Intent(activity, RechargeActivity.class));
                    break;
                case UPLOAD_FACE:
                    PersonEditActivity.start(activity);
                    break;
                case UPLOAD_FACE_Female:
                    PersonEditActivity.start(activity);
                    break;
                case UPLOAD_PHOTO:
                    // Photo tasks open the current user's profile only when a user is signed in;
                    // otherwise nothing happens.
                    if (null != AppGlobals.getCurrentUser()) {
                        PersonInfoActivity.start(activity, AppGlobals.getCurrentUser().getUserId());
                    }
                    break;
                case UPLOAD_PHOTO_Female:
                    if (null != AppGlobals.getCurrentUser()) {
                        PersonInfoActivity.start(activity, AppGlobals.getCurrentUser().getUserId());
                    }
                    break;
                case WX_CIRCLE_SHARE:
                    activity.showLoading(activity);
                    ShareUtil.getINSTANCE().shareWechatMoments(activity);
                    break;
                case WX_CIRCLE_SHARE_Female:
                    activity.showLoading(activity);
                    ShareUtil.getINSTANCE().shareWechatMoments(activity);
                    break;
                case WX_SHARE:
                    activity.showLoading(activity);
                    ShareUtil.getINSTANCE().shareWechat(activity);
                    break;
                case WX_SHARE_Female:
                    activity.showLoading(activity);
                    ShareUtil.getINSTANCE().shareWechat(activity);
                    break;
            }
        }
    }
}
