/*
 * Butter Knife binder for PassWordView: bind stores the addView layout in the target's field and
 * attaches a debouncing click listener on view_Shield that forwards to target.OnClick; unbind
 * clears only the field.
 */
package com.belnorex.haile19.dialog.password;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class PassWordView$$ViewBinder<T extends PassWordView> implements ButterKnife.ViewBinder<T>{



    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view ;
        view = finder.findRequiredView(source, R.id.addView, "field 'addView'");
        target.addView = finder.castView(view, R.id.addView, "field 'addView'");
        // findRequiredView fails when the id is absent from source.
        view = finder.findRequiredView(source, R.id.view_Shield, "method 'OnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.addView = null;
    }
}
