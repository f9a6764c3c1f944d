/*
 * Runs on the UI thread after an avatar upload fails. It shows the failure reason and hides the
 * silent loading indicator.
 */
package com.belnorex.haile19.activity;

class UploadFailRunnable2 implements Runnable {
    final AvatarUploadListener uploadListener;
    final String message;

    UploadFailRunnable2(AvatarUploadListener uploadListener, String message) {
        this.uploadListener = uploadListener;
        this.message = message;
    }

    @Override
    public void run() {
        // Concatenation turns a null reason into the text null instead of throwing.
        uploadListener.activity.showToast("" + message);
        uploadListener.activity.dismissSilentLoading();
    }
}
