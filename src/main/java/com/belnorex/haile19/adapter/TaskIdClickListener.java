/*
 * Passes the Integer task id stored as the clicked view's tag to the owning MissionAdapter's
 * handleTask after logging it; a missing or non-Integer tag throws.
 */
package com.belnorex.haile19.adapter;

import android.util.Log;
import android.view.View;

/**
 * 任务列表中选项的点击事件处理
 */
class TaskIdClickListener implements View.OnClickListener {
    final MissionAdapter owner;

    TaskIdClickListener(MissionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int taskId = (Integer) view.getTag();
        Log.d("TAG", "taskId=====================" + taskId);
        owner.handleTask(taskId);
    }
}
