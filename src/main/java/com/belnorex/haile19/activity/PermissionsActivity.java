/*
 * Requests a set of runtime permissions for a calling activity and finishes once all are held.
 * Callers must use startForResult, which stores the permission names in an intent extra that
 * onCreate insists on. Each onResume checks the permissions and either finishes with result code 0
 * or requests the missing ones. A denial in onRequestPermissionsResult shows a help dialog with
 * exit and settings buttons, and shouldCheck makes the next resume skip the check once.
 */
package com.belnorex.haile19.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.R;
import com.belnorex.haile19.util.PermissionsChecker;

public class PermissionsActivity extends AppCompatActivity {

    private PermissionsChecker permissionsChecker;
    /**
     * Set to false after a denial so that the next onResume skips the check and resets it to true;
     * this keeps the resume that follows the system prompt from requesting again while the help
     * dialog is up.
     */
    private boolean shouldCheck;

    public static void startForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra("com.belnorex.haile19.permission.extra_permission", permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launching without the extra throws at once; otherwise getRequiredPermissions would
        // return null.
        if (getIntent() == null || !getIntent().hasExtra("com.belnorex.haile19.permission.extra_permission")) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
        permissionsChecker = new PermissionsChecker(this);
        shouldCheck = true;
    }

    @OnClick(R.id.back)
    void onclick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldCheck) {
            String[] permissions = getRequiredPermissions();
            if (permissionsChecker.lacksPermissions(permissions)) {
                requestRequiredPermissions(permissions);
            } else {
                finishWithResult();
            }
        } else {
            shouldCheck = true;
        }
    }

    private String[] getRequiredPermissions() {
        return getIntent().getStringArrayExtra("com.belnorex.haile19.permission.extra_permission");
    }

    private void requestRequiredPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, 0);
    }

    private void finishWithResult() {
        // Result code 0 is returned both when the permissions were already held and after they are
        // granted.
        setResult(0);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 matches the one used in requestRequiredPermissions; any other code, or
        // any denied entry, is handled as a refusal.
        if (requestCode == 0 && allGranted(grantResults)) {
            shouldCheck = true;
            finishWithResult();
        } else {
            shouldCheck = false;
            showPermissionDialog();
        }
    }

    private boolean allGranted(int[] grantResults) {
        // An empty grantResults array passes this loop and counts as all granted.
        for (int grant : grantResults) {
            if (grant == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        builder.setMessage("当前应用缺少必要权限\n" +
                "请点击“设置”-“权限”-打开所需权限。\n" +
                "最后点击两次后退按钮，即可返回");

        // "退出" closes with result 1, which MainActivity reads as a refusal
        builder.setNegativeButton("退出", new PermissionsConfirmListener(this));
        builder.setPositiveButton("设置", new PermissionsCancelListener(this));
        builder.show();
    }

    final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the details screen at this app, so the user lands on its own
        // settings page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
