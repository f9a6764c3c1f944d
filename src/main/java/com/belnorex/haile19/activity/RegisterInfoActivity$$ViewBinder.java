/*
 * Binds RegisterInfoActivity's two gender images, the advert row, its label and its check image
 * from the layout by id. It sends clicks on back, the advert image, the two gender buttons and the
 * continue button to onViewClick. unbind clears only the five fields; views that have only
 * listeners keep them.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class RegisterInfoActivity$$ViewBinder<T extends com.belnorex.haile19.activity.RegisterInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_sex_boy, "field 'image_sex_boy'");
    target.image_sex_boy = finder.castView(view, R.id.image_sex_boy, "field 'image_sex_boy'");
    view = finder.findRequiredView(source, R.id.image_sex_girl, "field 'image_sex_girl'");
    target.image_sex_girl = finder.castView(view, R.id.image_sex_girl, "field 'image_sex_girl'");
    view = finder.findRequiredView(source, R.id.layout_advert, "field 'layout_advert'");
    target.layout_advert = finder.castView(view, R.id.layout_advert, "field 'layout_advert'");
    view = finder.findRequiredView(source, R.id.tv_advert, "field 'tv_advert'");
    target.tv_advert = finder.castView(view, R.id.tv_advert, "field 'tv_advert'");
    // img_advert is both a field and a click target, so the toggle handler can swap its image
    // through the field.
    view = finder.findRequiredView(source, R.id.img_advert, "field 'img_advert' and method 'onViewClick'");
    target.img_advert = finder.castView(view, R.id.img_advert, "field 'img_advert'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    // These four views get listeners but no field; a missing id still fails at bind time, because
    // the lookup is required.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_go_main, "method 'onViewClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sex_choose_boy, "method 'onViewClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sex_choose_girl, "method 'onViewClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
  }

  /**
   * Nulling lets the activity drop its view references; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.image_sex_boy = null;
    target.image_sex_girl = null;
    target.layout_advert = null;
    target.tv_advert = null;
    target.img_advert = null;
  }
}
