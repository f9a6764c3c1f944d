/*
 * Posted to the UI thread by ChatUploadListener when an upload fails; it toasts the message and
 * hides the loading indicator.
 */
package com.belnorex.haile19.activity;

class UploadFailRunnable implements Runnable {
    final ChatUploadListener listener;
    final String msg;

    UploadFailRunnable(ChatUploadListener chatuploadlistener, String s) {
        listener = chatuploadlistener;
        msg = s;
    }

    @Override
    public void run() {
        // Joining with "" turns a null message into the text "null".
        listener.activity.showToast("" + msg);
        listener.activity.dismissLoading();
    }
}
