/*
 * Binds the start screen's five views to StartActivity fields when ButterKnife.bind runs, looking
 * each one up by id in the source and casting it to the field's type. It also sends clicks on the
 * advert container and the advert image to the activity's onClick. unbind clears the same five
 * fields again.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // bind stops at the first missing view.
    view = finder.findRequiredView(source, R.id.rl_imagelogo, "field 'rl_imagelogo'");
    target.rl_imagelogo = finder.castView(view, R.id.rl_imagelogo, "field 'rl_imagelogo'");
    view = finder.findRequiredView(source, R.id.image_logo, "field 'image_logo'");
    target.image_logo = finder.castView(view, R.id.image_logo, "field 'image_logo'");
    view = finder.findRequiredView(source, R.id.rl_bg_advert, "field 'rl_bg_advert' and method 'onClick'");
    target.rl_bg_advert = finder.castView(view, R.id.rl_bg_advert, "field 'rl_bg_advert'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing one on to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image_advert_bg, "field 'image_advert_bg' and method 'onClick'");
    target.image_advert_bg = finder.castView(view, R.id.image_advert_bg, "field 'image_advert_bg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_number, "field 'text_number'");
    target.text_number = finder.castView(view, R.id.text_number, "field 'text_number'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rl_imagelogo = null;
    target.image_logo = null;
    target.rl_bg_advert = null;
    target.image_advert_bg = null;
    target.text_number = null;
  }
}
