/*
 * Keeps spaces out of RegisterActivity's confirm-password field. Whenever the changed text
 * contains a space, the watcher rebuilds it without spaces, writes it back and moves the cursor.
 * Only onTextChanged does any work.
 */
package com.belnorex.haile19.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Strips spaces from the confirm-password field as the user types.
 */
class EnsurePasswordTextWatcher
    implements TextWatcher
{

    final RegisterActivity activity;

    EnsurePasswordTextWatcher(RegisterActivity registeractivity)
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
            // Splitting on a space and joining the pieces removes every space, e.g. "a b c"
            // becomes "abc".
            String as[] = charsequence.toString().split(" ");
            // The parameter is reused as the accumulator, and the pieces are appended in order.
            charsequence = "";
            for (int l = 0; l < as.length; l++)
            {
                // A leading space gives an empty first piece that adds nothing, and split drops
                // trailing empty pieces, so "  ab  " ends up as "ab".
                charsequence = (new StringBuilder()).append(charsequence).append(as[l]).toString();
            }

            // setText fires this watcher again, but the new text has no space, so it stops there.
            activity.edit_ensure_password.setText(charsequence);
            // The cursor goes back to the edit start i, which can exceed the new length if several
            // spaces are removed.
            activity.edit_ensure_password.setSelection(i);
        }
    }
}
