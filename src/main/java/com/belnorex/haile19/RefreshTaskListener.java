/*
 * A task callback for the room exit request: on success it hides the application's floating window
 * through the click listener that created it, while failure and completion do nothing.
 */
package com.belnorex.haile19;

import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;

class RefreshTaskListener implements BaseTask.TaskListener {
    final GroupChatClickListener clickListener;

    RefreshTaskListener(GroupChatClickListener groupChatClickListener) {
        this.clickListener = groupChatClickListener;
    }

    @Override
    public void doSuccess(Object data, String msg) {
        // The payload is cast to ViewResult and handed on; the result itself is not read.
        refreshAfterSuccess((ViewResult) data, msg);
    }

    public void refreshAfterSuccess(ViewResult data, String msg) {
        this.clickListener.application.hideSuspensionWindow();
    }

    @Override
    public void doFial(ViewResult data, String msg) {
    }

    @Override
    public void doAfter() {
    }
}
