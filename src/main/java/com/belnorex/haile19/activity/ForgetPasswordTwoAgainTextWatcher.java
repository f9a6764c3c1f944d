/*
 * Removes spaces from the repeat-password field as they are typed by splitting the text on spaces
 * and joining the pieces, so "ab c" becomes "abc".
 */
package com.belnorex.haile19.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ForgetPasswordTwoAgainTextWatcher implements TextWatcher {
    final ForgetPasswordTwoActivity activity;

    ForgetPasswordTwoAgainTextWatcher(ForgetPasswordTwoActivity activity) {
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
            activity.mAgainEt.setText(newStr);
            // The cursor moves to where the edit began. Typing a space after "ab" gives a start of
            // 2, which is the end of "ab".
            activity.mAgainEt.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
