/*
 * Binds the title and edit-button views of a DynamicPrivateActivity and gives the edit and back
 * buttons their own click listeners. unbind clears the two stored fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class DynamicPrivateActivity$$ViewBinder<T extends DynamicPrivateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // The more view is both stored in a field and given a listener. The back view below only gets
    // a listener and is never stored.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'Click'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new DynamicPrivateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    ((View)view).setOnClickListener(new DynamicPrivateOtherClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.more = null;
  }
}
