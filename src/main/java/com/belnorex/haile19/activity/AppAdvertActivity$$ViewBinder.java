/*
 * Finds the title and list views in source, casts them into the target's fields, and attaches a
 * click listener to the back view. unbind nulls only the two stored fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

/**
 * Binds the title and the advert list, and wires the back button to OnClick.
 */
public class AppAdvertActivity$$ViewBinder<T extends AppAdvertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.lv_advert, "field 'lv_advert'");
    target.lv_advert = finder.castView(view, R.id.lv_advert, "field 'lv_advert'");
    // The back view gets a listener but is never stored, so unbind has nothing to clear for it. A
    // missing id makes findRequiredView fail, naming the quoted field or method.
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view.setOnClickListener(new AppAdvertClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.lv_advert = null;
  }
}
