/*
 * Removes every space from passwordEdit as text changes, with the same steps the confirm field's
 * watcher uses.
 */
package com.belnorex.haile19.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordSpaceWatcher implements TextWatcher {
    final ValidatePhoneSuccessActivity activity;

    PasswordSpaceWatcher(ValidatePhoneSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 空格的去除
        String text = s.toString();
        if (text.contains(" ")) {
            // 去除空格
            String[] str = s.toString().split(" ");
            String str1 = "";
            for (int i = 0; i < str.length; i++) {
                // Joins the pieces between spaces, so "a b c" splits into "a", "b", "c" and
                // becomes "abc"; a leading space only adds an empty piece.
                str1 += str[i];
            }
            // Setting the text fires this watcher again; that pass finds no space and does
            // nothing.
            activity.passwordEdit.setText(str1);
            // start is where the change began, so the cursor lands where the removed space was
            // typed.
            activity.passwordEdit.setSelection(start);
        }


    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
