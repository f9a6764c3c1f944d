/*
 * Connects DynamicInfoActivity's view fields and click handling to its inflated layout through
 * ButterKnife. bind looks up each required view by id, casts it to the field's type and stores it
 * on the target. For five ids it also attaches a listener object that is given this binder and the
 * target. unbind clears the seven stored fields, so it should run only once the screen's views are
 * no longer used.
 */
package com.belnorex.haile19.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belnorex.haile19.R;
import com.belnorex.haile19.view.inputmethod.ResizeLayout;

public class DynamicInfoActivity$$ViewBinder<T extends DynamicInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one, so the layout passed as source must contain each of these ids;
   * the description string names the field or method in any error that reports a missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resizeLayout, "field 'resizeLayout'");
    target.resizeLayout = finder.castView(view, R.id.resizeLayout, "field 'resizeLayout'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // layout_click is both stored as a field and given a click listener, so the same view object
    // serves both roles.
    view = finder.findRequiredView(source, R.id.layout_click, "field 'layout_click' and method 'Click'");
    target.layout_click = finder.castView(view, R.id.layout_click, "field 'layout_click'");
    view.setOnClickListener(
      new DynamicInfoLayoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ed_text, "field 'ed_text' and method 'Click'");
    target.ed_text = finder.castView(view, R.id.ed_text, "field 'ed_text'");
    view.setOnClickListener(
      new DynamicInfoEditTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gv_emoticon, "field 'gv_emoticon'");
    target.gv_emoticon = finder.castView(view, R.id.gv_emoticon, "field 'gv_emoticon'");
    // The back, send and emoji views only get listeners and are not kept on the target, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(
      new DynamicInfoBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_send, "method 'Click'");
    view.setOnClickListener(
      new DynamicInfoSendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_emoji, "method 'Click'");
    view.setOnClickListener(
      new DynamicInfoEmojiClickListener(this, target));
  }

  /**
   * Only fields are reset here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.resizeLayout = null;
    target.title_name = null;
    target.layout_click = null;
    target.recyclerview_refresh = null;
    target.recyclerview = null;
    target.ed_text = null;
    target.gv_emoticon = null;
  }
}
