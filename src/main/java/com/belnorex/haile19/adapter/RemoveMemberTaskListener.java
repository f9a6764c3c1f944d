/*
 * Receives the result of a kick request started by MemberClickListener. Only on success does it
 * remove the adapter item at the position that listener stored; the failure and completion
 * callbacks do nothing.
 */
package com.belnorex.haile19.adapter;

import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;

class RemoveMemberTaskListener implements BaseTask.TaskListener {
    final MemberClickListener clickListener;

    RemoveMemberTaskListener(MemberClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doFial(ViewResult result, String message) {
    }

    @Override
    public void doSuccess(Object result, String message) {
        this.removeMember(((ViewResult)result), message);
    }

    public void removeMember(ViewResult result, String message) {
        this.clickListener.adapter.removeItem(this.clickListener.position);
    }
}
