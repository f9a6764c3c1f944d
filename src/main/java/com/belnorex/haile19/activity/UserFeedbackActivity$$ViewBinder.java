/*
 * ButterKnife binder for UserFeedbackActivity. bind looks up the title and the text box in the
 * source and stores them on the target, then sets a separate click listener on back and on submit.
 * unbind drops the two stored view references.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

/**
 * Binds the title and the text box, and wires back and submit to onclick.
 */
public class UserFeedbackActivity$$ViewBinder<T extends UserFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // renamed view breaks binding at once.
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.edit_feedback, "field 'edit_feedback'");
    target.edit_feedback = finder.castView(view, R.id.edit_feedback, "field 'edit_feedback'");
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new UserFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onclick'");
    view.setOnClickListener(new UserFeedbackClickListener2(this, target));
  }

  /**
   * Only the two fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.title_name = null;
    target.edit_feedback = null;
  }
}
