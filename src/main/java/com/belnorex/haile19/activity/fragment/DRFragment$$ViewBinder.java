/*
 * Wires the views of DRFragment's layout into its fields and sends clicks on four of them to its
 * OnClick method; unbind drops those field references again. Each view is fetched with
 * findRequiredView, which fails at bind time if the id is absent from the layout, and its string
 * names the field or method for that error message. Views that also take clicks get their listener
 * right after the field is set, and each listener passes the clicked view on so OnClick can branch
 * on its id.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class DRFragment$$ViewBinder<T extends DRFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rl_online is both stored as a field and made clickable, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.rl_online, "field 'rl_online' and method 'OnClick'");
    target.rl_online = finder.castView(view, R.id.rl_online, "field 'rl_online'");
    ((android.view.View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        // Passes the clicked view itself, because DRFragment.OnClick tells the four buttons apart
        // only by view.getId().
        @Override public void onClick(
          android.view.View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_room, "field 'rl_room' and method 'OnClick'");
    target.rl_room = finder.castView(view, R.id.rl_room, "field 'rl_room'");
    ((android.view.View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.OnClick(p0);
        }
      });
    // The two tab labels are bound as fields only and get no click listener; taps on the tabs are
    // taken by the surrounding rl_online and rl_room.
    view = finder.findRequiredView(source, R.id.text_online, "field 'text_online'");
    target.text_online = finder.castView(view, R.id.text_online, "field 'text_online'");
    view = finder.findRequiredView(source, R.id.text_room, "field 'text_room'");
    target.text_room = finder.castView(view, R.id.text_room, "field 'text_room'");
    view = finder.findRequiredView(source, R.id.replace_fragment, "field 'replace_fragment'");
    target.replace_fragment = finder.castView(view, R.id.replace_fragment, "field 'replace_fragment'");
    view = finder.findRequiredView(source, R.id.btn_openroom, "field 'btn_openroom' and method 'OnClick'");
    target.btn_openroom = finder.castView(view, R.id.btn_openroom, "field 'btn_openroom'");
    ((android.view.View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'OnClick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    ((android.view.View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'll_notice'");
    target.ll_notice = finder.castView(view, R.id.ll_notice, "field 'll_notice'");
    view = finder.findRequiredView(source, R.id.img_notice, "field 'img_notice'");
    target.img_notice = finder.castView(view, R.id.img_notice, "field 'img_notice'");
    // The layout id tv_run is stored in the field runTextView; the id and field names differ, so a
    // lookup by field name finds no matching id.
    view = finder.findRequiredView(source, R.id.tv_run, "field 'runTextView'");
    target.runTextView = finder.castView(view, R.id.tv_run, "field 'runTextView'");
  }

  /**
   * Clears all ten fields set in bind, so the fragment stops holding its views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.rl_online = null;
    target.rl_room = null;
    target.text_online = null;
    target.text_room = null;
    target.replace_fragment = null;
    target.btn_openroom = null;
    target.more = null;
    target.ll_notice = null;
    target.img_notice = null;
    target.runTextView = null;
  }
}
