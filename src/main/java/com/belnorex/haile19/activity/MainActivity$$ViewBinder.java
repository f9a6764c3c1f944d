/*
 * Connects MainActivity's view fields to views found in a source object, attaches click listeners
 * to some of them, and clears the fields again on unbind. bind walks a fixed list. For each field
 * it finds the required view by resource id, casts it to the field's declared type through the
 * finder and stores it on the target. For six of those views it also sets a click listener built
 * from this binder and the target. unbind must be given the same target to drop the view
 * references that bind stored.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

/**
 * The type parameter lets one binder serve MainActivity or any subclass, because every assignment
 * goes through fields that MainActivity declares.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * view is reused as scratch for every lookup. Each description string names the field, and for
   * clickable views the method too, so a missing or wrongly typed view produces an error that
   * points at its declaration.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so every
    // later step can assume a real view. castView then casts it to the field's type, here
    // ImageView.
    view = finder.findRequiredView(source, R.id.iv_tab_room, "field 'ivTabRoom'");
    target.ivTabRoom = finder.castView(view, R.id.iv_tab_room, "field 'ivTabRoom'");
    view = finder.findRequiredView(source, R.id.text_tab_room, "field 'text_tab_room'");
    target.text_tab_room = finder.castView(view, R.id.text_tab_room, "field 'text_tab_room'");
    // The id btn_discovery feeds the field ivTabDiscovery. Several ids and field names differ in
    // this list, so match pairs by the id argument.
    view = finder.findRequiredView(source, R.id.btn_discovery, "field 'ivTabDiscovery'");
    target.ivTabDiscovery = finder.castView(view, R.id.btn_discovery, "field 'ivTabDiscovery'");
    view = finder.findRequiredView(source, R.id.text_tab_recommed, "field 'text_tab_recommed'");
    target.text_tab_recommed = finder.castView(view, R.id.text_tab_recommed, "field 'text_tab_recommed'");
    view = finder.findRequiredView(source, R.id.iv_tab_dynamic, "field 'ivTabDynamic'");
    target.ivTabDynamic = finder.castView(view, R.id.iv_tab_dynamic, "field 'ivTabDynamic'");
    view = finder.findRequiredView(source, R.id.text_tab_dynamic, "field 'textTabDynamic'");
    target.textTabDynamic = finder.castView(view, R.id.text_tab_dynamic, "field 'textTabDynamic'");
    view = finder.findRequiredView(source, R.id.iv_tab_message, "field 'ivTabMessage'");
    target.ivTabMessage = finder.castView(view, R.id.iv_tab_message, "field 'ivTabMessage'");
    view = finder.findRequiredView(source, R.id.text_tab_message, "field 'textTabMessage'");
    target.textTabMessage = finder.castView(view, R.id.text_tab_message, "field 'textTabMessage'");
    view = finder.findRequiredView(source, R.id.iv_tab_mine, "field 'ivTabMine'");
    target.ivTabMine = finder.castView(view, R.id.iv_tab_mine, "field 'ivTabMine'");
    view = finder.findRequiredView(source, R.id.text_tab_mine, "field 'textTabMine'");
    target.textTabMine = finder.castView(view, R.id.text_tab_mine, "field 'textTabMine'");
    // The field and the listener come from one lookup: the cast result goes to the field and the
    // raw view gets the listener, so both refer to the same view object.
    view = finder.findRequiredView(source, R.id.rl_female_mode, "field 'rl_female_mode' and method 'OnClick'");
    target.rl_female_mode = finder.castView(view, R.id.rl_female_mode, "field 'rl_female_mode'");
    // Each of the six clickable views gets its own listener instance, built from this binder and
    // the target.
    view.setOnClickListener(
      new MainClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.text_unread_num, "field 'text_unread_num'");
    target.text_unread_num = finder.castView(view, R.id.text_unread_num, "field 'text_unread_num'");
    view = finder.findRequiredView(source, R.id.tabhome_fragment, "field 'tabhome_fragment'");
    target.tabhome_fragment = finder.castView(view, R.id.tabhome_fragment, "field 'tabhome_fragment'");
    view = finder.findRequiredView(source, R.id.btn_discovery_liner, "field 'btn_discovery_liner' and method 'OnClick'");
    target.btn_discovery_liner = finder.castView(view, R.id.btn_discovery_liner, "field 'btn_discovery_liner'");
    view.setOnClickListener(
      new MainClickListener2(
        this, target));
    view = finder.findRequiredView(source, R.id.btn_room, "field 'btn_room' and method 'OnClick'");
    target.btn_room = finder.castView(view, R.id.btn_room, "field 'btn_room'");
    view.setOnClickListener(
      new MainClickListener3(
        this, target));
    view = finder.findRequiredView(source, R.id.btn_dynamic, "field 'btn_dynamic' and method 'OnClick'");
    target.btn_dynamic = finder.castView(view, R.id.btn_dynamic, "field 'btn_dynamic'");
    view.setOnClickListener(
      new MainClickListener4(
        this, target));
    view = finder.findRequiredView(source, R.id.btn_message, "field 'btn_message' and method 'OnClick'");
    target.btn_message = finder.castView(view, R.id.btn_message, "field 'btn_message'");
    view.setOnClickListener(
      new MainClickListener5(
        this, target));
    view = finder.findRequiredView(source, R.id.btn_mine, "field 'btn_mine' and method 'OnClick'");
    target.btn_mine = finder.castView(view, R.id.btn_mine, "field 'btn_mine'");
    view.setOnClickListener(
      new MainClickListener6(
        this, target));
    // The container with id tab_bottombar is stored in the field tab_normal.
    view = finder.findRequiredView(source, R.id.tab_bottombar, "field 'tab_normal'");
    target.tab_normal = finder.castView(view, R.id.tab_bottombar, "field 'tab_normal'");
  }

  /**
   * Nulls the same nineteen fields that bind set. The click listeners set in bind stay on the
   * views; only the activity's references are released.
   */
  @Override public void unbind(T target) {
    target.ivTabRoom = null;
    target.text_tab_room = null;
    target.ivTabDiscovery = null;
    target.text_tab_recommed = null;
    target.ivTabDynamic = null;
    target.textTabDynamic = null;
    target.ivTabMessage = null;
    target.textTabMessage = null;
    target.ivTabMine = null;
    target.textTabMine = null;
    target.rl_female_mode = null;
    target.text_unread_num = null;
    target.tabhome_fragment = null;
    target.btn_discovery_liner = null;
    target.btn_room = null;
    target.btn_dynamic = null;
    target.btn_message = null;
    target.btn_mine = null;
    target.tab_normal = null;
  }
}
