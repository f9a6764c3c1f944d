/*
 * Attaches a click listener to the back view of the permissions screen; no fields are bound, so
 * unbind has nothing to clear.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class PermissionsActivity$$ViewBinder<T extends com.belnorex.haile19.activity.PermissionsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
            View view;
        view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
        view.setOnClickListener(
                new PermissionsClickListener(this, target)
        );
    }


    @Override
    public void unbind(T target) {
    }
}
