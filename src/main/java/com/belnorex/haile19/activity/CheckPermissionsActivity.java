/*
 * Runs on every resume while isNeedCheck is set: it collects the entries of NEED_PERMISSIONS that
 * are not granted and requests only those, all under one request code. If the result for that code
 * holds any refusal, isNeedCheck is cleared and a dialog that cannot be cancelled appears, with
 * its buttons handled by PermissionExitClickListener and PermissionRetryClickListener. Retry sets
 * the flag again and asks at once. Subclasses that override onResume or onRequestPermissionsResult
 * must call super to keep this flow.
 */
package com.belnorex.haile19.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: on resume it asks for the runtime permissions the app needs on any screen
 * (the phone state, read for the device id). If the user refuses, a dialog offers to ask again or
 * to leave the screen.
 */
public class CheckPermissionsActivity extends AppCompatActivity {

    /**
     * The result handler compares against this code, so results of other permission requests pass
     * through without a dialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x10;

    private static final String[] NEED_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Cleared after a refusal, so the resume that follows the system dialog does not ask again at
     * once; the retry button sets it again.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            checkPermissions(NEED_PERMISSIONS);
        }
    }

    private void checkPermissions(String... permissions) {
        List<String> denied = findDeniedPermissions(permissions);
        // When everything is already granted, no request is made, so no result callback and no
        // dialog follow.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]),
                    PERMISSION_REQUEST_CODE);
        }
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * An empty grantResults array counts as granted, because the loop never runs. An interrupted
     * request that returns an empty array therefore raises no dialog.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && !verifyPermissions(grantResults)) {
            isNeedCheck = false;
            showMissingPermissionDialog();
        }
    }

    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限，请授权后使用。");
        builder.setNegativeButton("退出", new PermissionExitClickListener(this));
        builder.setPositiveButton("重试", new PermissionRetryClickListener(this));
        // Because the dialog cannot be cancelled, the user must choose exit or retry; back or an
        // outside touch cannot close it while the flag is still cleared.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Asks for the missing permissions again (the dialog's retry button).
     */
    void retryPermissionRequest() {
        isNeedCheck = true;
        // Requests at once instead of waiting for onResume, because closing an AlertDialog does
        // not pause and resume the activity.
        checkPermissions(NEED_PERMISSIONS);
    }
}
