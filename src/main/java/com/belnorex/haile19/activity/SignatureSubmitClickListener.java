/*
 * Submit button of the signature dialog. It trims the text and rejects blank input with a toast
 * while the dialog stays open. Otherwise it submits the text as the "sign" field through
 * PersonEditTask and closes the dialog.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.belnorex.haile19.task.PersonEditTask;
import com.belnorex.haile19.util.StringUtil;

class SignatureSubmitClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;
    final EditText input;
    final AlertDialog dialog;

    SignatureSubmitClickListener(PersonInfoActivity activity, EditText input, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String content = input.getText().toString().trim();
        if (StringUtil.isBlank(content)) {
            activity.showToast("不可提交空字符");
        } else {
            new PersonEditTask(activity).submitEdit("sign", content);
            // The dialog is cancelled only after the request is started, so a blank entry leaves
            // the text box open for correction.
            dialog.cancel();
        }
    }
}
