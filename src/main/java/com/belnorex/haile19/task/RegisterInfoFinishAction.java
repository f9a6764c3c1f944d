/*
 * Finish step of RegisterInfoTask's AsyncJob. It takes the Boolean result, closes the other
 * activities through finishOthers, logs the success and opens MainActivity with register set to
 * 1002. Then it finishes the registering activity, and unlike RegisterFinishAction it adds no
 * isinstallad extra.
 */
package com.belnorex.haile19.task;

import android.content.Intent;
import android.util.Log;

import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.util.AsyncJob;

class RegisterInfoFinishAction implements AsyncJob.AsyncResultAction {

    final RegisterInfoTask registerInfoTask;

        RegisterInfoFinishAction(RegisterInfoTask registerInfoTask) {
            this.registerInfoTask = registerInfoTask;
        }

        @Override
        public void onResult(Object o) {
            // The job result must be a Boolean; any other type throws ClassCastException.
            Boolean success = (Boolean) o;
            navigateToMain(success);
        }

        public void navigateToMain(Boolean success) {
            // every sign-up screen (NewLogin, ValidatePhone*, Login, Register) closes
            BaseActivity.finishOthers(registerInfoTask.activity);
            Log.d("TAG", "==================注册成功");
            registerInfoTask.activity.startActivity(new Intent(registerInfoTask.activity, MainActivity.class).putExtra("register",   1002));
            // Finishing after startActivity takes the registration screen out of the back stack.
            registerInfoTask.activity.finish();
        }
    }
