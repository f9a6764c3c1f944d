/*
 * Binds the two tab labels on the ranking screen to its text_1 and text_2 fields and attaches
 * click listeners to the tab_1, tab_2 and back views. Each description string is used in the error
 * raised when a view is missing.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class NewRankActivity$$ViewBinder<T extends com.belnorex.haile19.activity.NewRankActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
            View view;
        view = finder.findRequiredView(source, R.id.text_1, "field 'text_1'");
        target.text_1 = finder.castView(view, R.id.text_1, "field 'text_1'");

        view = finder.findRequiredView(source, R.id.text_2, "field 'text_2'");
        target.text_2 = finder.castView(view, R.id.text_2, "field 'text_2'");

        // The clickable views are looked up but not stored; each gets its own listener object
        // built from this binder and the target.
        view = finder.findRequiredView(source, R.id.tab_1, "method 'OnClick'");
        view.setOnClickListener(
                new NewRankClickListener1(this, target)
        );
        view = finder.findRequiredView(source, R.id.tab_2, "method 'OnClick'");
        view.setOnClickListener(
                new NewRankClickListener2(this, target)
        );
        view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
        view.setOnClickListener(
                new NewRankClickListener3(this, target)
        );
    }


    @Override
    public void unbind(T target) {
        // Only the two label fields are cleared; the click listeners stay attached to their views.
        target.text_1 = null;
        target.text_2 = null;
    }
}
