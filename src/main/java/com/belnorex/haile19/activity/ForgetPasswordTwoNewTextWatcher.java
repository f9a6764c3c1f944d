/*
 * Removes spaces from the new-password field as they are typed by splitting the text on spaces and
 * joining the pieces, so "a b" becomes "ab".
 */
package com.belnorex.haile19.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ForgetPasswordTwoNewTextWatcher implements TextWatcher {
    final ForgetPasswordTwoActivity activity;

    ForgetPasswordTwoNewTextWatcher(ForgetPasswordTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Remove any spaces typed into the password field
        if (s.toString().contains(" ")) {
            String[] str = s.toString().split(" ");
            String newStr = "";
            for (int i = 0; i < str.length; i++) {
                newStr += str[i];
            }
            // Setting the text fires this watcher again, but the new text has no spaces, so it
            // stops after one extra pass.
            activity.mNewEt.setText(newStr);
            // The cursor moves to where the edit began. Typing a space after "ab" gives a start of
            // 2, the end of the stripped text.
            activity.mNewEt.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
