package com.belnorex.haile19.activity;

/**
 * Shows a message from AuthUploadListener, then hides the loading dialog.
 */
class DelayedMessageTask implements Runnable {
    final AuthUploadListener owner;
    final String text;

    DelayedMessageTask(AuthUploadListener owner, String text) {
      this.owner = owner;
      this.text = text;
    }

    @Override
    public void run() {
      // Concatenating with an empty string turns a null text into "null" rather than throwing.
      owner.activity.showToast(""+text);
      owner.activity.dismissLoading(); // the dialog btn_ok showed
    }
  }
