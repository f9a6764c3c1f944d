/*
 * Binds the six views a RecommendFragment uses. Each view is looked up by resource id in the given
 * source, cast to its target field's type and stored there, and unbind clears those same fields.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source. The quoted text names the field
    // in that failure message, and castView reuses it if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.text_list_none, "field 'text_list_none'");
    target.text_list_none = finder.castView(view, R.id.text_list_none, "field 'text_list_none'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    // The resource id and the field name differ here, and the message string follows the field
    // name, recyclerview.
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'noticeLl'");
    target.noticeLl = finder.castView(view, R.id.ll_notice, "field 'noticeLl'");
    view = finder.findRequiredView(source, R.id.img_notice, "field 'noticeImg'");
    target.noticeImg = finder.castView(view, R.id.img_notice, "field 'noticeImg'");
    view = finder.findRequiredView(source, R.id.tv_run, "field 'runTextView'");
    target.runTextView = finder.castView(view, R.id.tv_run, "field 'runTextView'");
  }

  @Override
  public void unbind(T target) {
    // After this, beginRefresh checks for these nulls, while the fragment's other methods assume
    // the fields are still bound.
    target.text_list_none = null;
    target.recyclerview_refresh = null;
    target.recyclerview = null;
    target.noticeLl = null;
    target.noticeImg = null;
    target.runTextView = null;
  }
}
