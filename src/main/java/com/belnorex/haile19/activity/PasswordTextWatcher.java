/*
 * Keeps spaces out of RegisterActivity's password field. When the changed text contains a space,
 * the watcher rebuilds it without spaces, sets it back on the field and places the cursor. The
 * other two callbacks are empty.
 */
package com.belnorex.haile19.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Strips spaces from the password field as the user types.
 */
class PasswordTextWatcher
    implements TextWatcher
{

    final RegisterActivity activity;

    PasswordTextWatcher(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }

    public void afterTextChanged(Editable editable)
    {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        if (charsequence.toString().contains(" "))
        {
            // Split and rejoin removes every space, e.g. "ab cd" becomes "abcd".
            String as[] = charsequence.toString().split(" ");
            // charsequence is reused to build the result. Leading spaces give empty pieces that
            // add nothing, and split drops trailing empty pieces, so " a b " becomes "ab".
            charsequence = "";
            for (int l = 0; l < as.length; l++)
            {
                charsequence = (new StringBuilder()).append(charsequence).append(as[l]).toString();
            }

            // Re-entry through this watcher ends at once, because the text no longer has a space.
            activity.edit_password.setText(charsequence);
            // Cursor is set to edit start i; the shortened text may be shorter than i.
            activity.edit_password.setSelection(i);
        }
    }
}
