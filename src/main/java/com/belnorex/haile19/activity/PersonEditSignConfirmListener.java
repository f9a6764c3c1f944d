/*
 * Handles the confirm button of the signature dialog. It trims the entered text and rejects blank
 * input with a toast while keeping the dialog open. Otherwise it submits the text as the sign
 * field and closes the dialog.
 */
package com.belnorex.haile19.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.belnorex.haile19.task.PersonEditTask;
import com.belnorex.haile19.util.StringUtil;

class PersonEditSignConfirmListener implements View.OnClickListener
{
    final  PersonEditActivity activity;

    final  AlertDialog dialog;

  final   EditText  text;

    PersonEditSignConfirmListener( PersonEditActivity activity,EditText text, AlertDialog dialog )
    {
        this.activity=activity;
         this.dialog=dialog;
         this.text=text;
    }

    public void onClick( View view )
    {
        String str = this.text.getText().toString  ().trim();
        // Because the text is trimmed first, input made only of spaces is also rejected.
        if( StringUtil.isBlank(str))
        {
            activity.showToast("不可提交空字符");
            return;
        }

        new PersonEditTask( activity ).submitEdit( "sign", str );
        // The dialog is cancelled right after the task starts, before its result is known.
        this.dialog.cancel();
    }
}
