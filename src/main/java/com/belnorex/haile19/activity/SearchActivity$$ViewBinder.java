/*
 * Binds SearchActivity's search field and result list to its fields. It attaches a
 * SearchClickListener to the back view and a SearchMoreClickListener to the more view, each built
 * with this binder and the target. unbind clears only the two fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'ed_content'");
    target.ed_content = finder.castView(view, R.id.ed_content, "field 'ed_content'");
    // The view with id list is stored in the listView field.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(
      new SearchClickListener(
        this, 
        target
      )
    );
    view = finder.findRequiredView(source, R.id.more, "method 'onclick'");
    view.setOnClickListener(
      new SearchMoreClickListener(
        this, 
        target
      )
    );
  }

  @Override public void unbind(T target) {
    target.ed_content = null;
    target.listView = null;
  }
}
