/*
 * Binds PostPicTextActivity's eight annotated views for ButterKnife. bind looks each one up by id
 * in the source, casts it to the field's type and stores it on the target. Four of them also get a
 * click listener that forwards to target.OnClick. unbind clears the same eight fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class PostPicTextActivity$$ViewBinder<T extends PostPicTextActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text only names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.main_imgview, "field 'touchImg'");
    target.touchImg = finder.castView(view, R.id.main_imgview, "field 'touchImg'");
    view = finder.findRequiredView(source, R.id.framelayout_edit, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.framelayout_edit, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'textEdit'");
    target.textEdit = finder.castView(view, R.id.edit_text, "field 'textEdit'");
    view = finder.findRequiredView(source, R.id.img_bg, "field 'bgImg'");
    target.bgImg = finder.castView(view, R.id.img_bg, "field 'bgImg'");
    view = finder.findRequiredView(source, R.id.img_menu, "field 'menuImg' and method 'OnClick'");
    target.menuImg = finder.castView(view, R.id.img_menu, "field 'menuImg'");
    // The listener has to be attached here, before the shared view local is reassigned to the next
    // lookup. DebouncingOnClickListener drops a click that follows another before it has
    // re-enabled itself, so a quick double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tuwen_ok, "field 'okImg' and method 'OnClick'");
    target.okImg = finder.castView(view, R.id.btn_tuwen_ok, "field 'okImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'backImg' and method 'OnClick'");
    target.backImg = finder.castView(view, R.id.img_back, "field 'backImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'bottomRl' and method 'OnClick'");
    target.bottomRl = finder.castView(view, R.id.rl_bottom, "field 'bottomRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.touchImg = null;
    target.frameLayout = null;
    target.textEdit = null;
    target.bgImg = null;
    target.menuImg = null;
    target.okImg = null;
    target.backImg = null;
    target.bottomRl = null;
  }
}
