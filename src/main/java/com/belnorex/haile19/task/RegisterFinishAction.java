/*
 * Finish step of RegisterTask's AsyncJob. It takes the Boolean result, closes the other activities
 * through finishOthers and opens MainActivity. The extras are register set to 1002 and isinstallad
 * from isAdvertChecked. Last, it finishes the registering activity.
 */
package com.belnorex.haile19.task;

import android.content.Intent;

import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.util.AsyncJob;

class RegisterFinishAction implements AsyncJob.AsyncResultAction {
    final RegisterTask registerTask;

    RegisterFinishAction(RegisterTask registerTask) {
            this.registerTask = registerTask;
        }

        @Override
        public void onResult(Object o) {
            // The job result must be a Boolean; any other type throws ClassCastException.
            Boolean success = (Boolean) o;
            navigateToMain(success);
        }

        public void navigateToMain(Boolean success) {
            // every sign-up screen (NewLogin, ValidatePhone*, Login, Register) closes
            BaseActivity.finishOthers(registerTask.activity);

            registerTask.activity.startActivity(new Intent(registerTask.activity, MainActivity.class).putExtra("register",   1002).putExtra("isinstallad", registerTask.activity.isAdvertChecked()));
            // Finishing after startActivity takes the registration screen out of the back stack
            // once MainActivity has been launched.
            registerTask.activity.finish();
        }
    }
