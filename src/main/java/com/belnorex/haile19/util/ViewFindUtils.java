/*
 * Finds a child view and returns it typed as the caller expects.
 */
package com.belnorex.haile19.util;

import android.view.View;

/**
 * findViewById without the cast.
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        // T is inferred at the call site, so a wrong type fails there with ClassCastException; an
        // id that is not found gives null.
        return (T) view.findViewById(id);
    }
}
