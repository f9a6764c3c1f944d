/*
 * Confirm button of the nickname dialog. It closes the dialog, trims the input and submits it as
 * the "nick" field through PersonEditTask, or shows a toast when the input is blank.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.belnorex.haile19.task.PersonEditTask;
import com.belnorex.haile19.util.StringUtil;

class NicknameConfirmClickListener implements View.OnClickListener {
    final PersonEditActivity activity;
    final AlertDialog dialog;
    final EditText nickInput;

    NicknameConfirmClickListener(PersonEditActivity activity, AlertDialog dialog, EditText nickInput) {
        this.activity = activity;
        this.dialog = dialog;
        this.nickInput = nickInput;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled before the check, so a blank entry still closes it. The
        // signature dialog, by contrast, stays open on blank input.
        dialog.cancel();
        // Trimming comes first, so input made only of spaces counts as blank.
        String nickname = nickInput.getText().toString().trim();
        if (StringUtil.isBlank(nickname)) {
            activity.showToast("名字不能为空");
        } else {
            new PersonEditTask(activity).submitEdit("nick", nickname);
        }
    }
}
