/*
 * Checks the camera and microphone permissions against the application context and, if any is not
 * granted, asks for only those through the given activity. The answer arrives in that activity's
 * permission result callback under REQUEST_CODE; nothing here waits for it.
 */
package com.belnorex.haile19.view.cameralibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets a recording screen ready before its camera view opens the camera: asks for the camera and
 * microphone permissions the app does not hold yet.
 */
public class CameraInitializer {

    private static final int REQUEST_CODE = 0x6361;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private final Context context;

    public CameraInitializer(Context context) {
        // Only the application context is kept; the activity is passed to setup on each call.
        this.context = context.getApplicationContext();
    }

    public void setup(Activity activity) {
        List<String> missing = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With every permission already granted, no request is made.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
        }
    }
}
