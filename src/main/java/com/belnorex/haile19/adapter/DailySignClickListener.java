/*
 * Completes a mission when its control is clicked: the MissionModel set as the view's tag supplies
 * the task id, and a fresh TaskCompleteTask is built from the owning adapter's activity.
 */
package com.belnorex.haile19.adapter;

import android.util.Log;
import android.view.View;

import com.belnorex.haile19.model.MissionModel;
import com.belnorex.haile19.task.TaskCompleteTask;

/**
 * 完成签到相关的点击事件处理
 */
class DailySignClickListener implements View.OnClickListener {
    final MissionAdapter owner;

    DailySignClickListener(MissionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MissionModel task = (MissionModel) view.getTag();
        // A view without a tag does nothing.
        if (null != task) {//签到领取
            TaskCompleteTask taskCompleteTask = new TaskCompleteTask(owner.activity);
            taskCompleteTask.completeTask(task.getTaskId());
            Log.d("TAG", "================每日签到111===" + task.getTaskId());
        }
    }

}
