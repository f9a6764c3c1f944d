/*
 * Forwards clicks on a view wired up by the generated view binder to the activity's onclick
 * handler, while ButterKnife's debouncing base drops repeat clicks that arrive in quick
 * succession.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthConfirmClickListener extends DebouncingOnClickListener {
    final AuthConfirmActivity$$ViewBinder binder;
    final AuthConfirmActivity activity;

    AuthConfirmClickListener(AuthConfirmActivity$$ViewBinder binder, AuthConfirmActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
