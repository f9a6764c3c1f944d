/*
 * Wires a RoomSettingActivity to its layout. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on target. It then attaches a
 * RoomSettingClickListener to the save view and a RoomSettingBackClickListener to the back view,
 * each built with this binder and the target. unbind clears the seven view fields but leaves the
 * listeners on their views.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RoomSettingActivity$$ViewBinder<T extends RoomSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a view that is missing or of the wrong type is
    // reported against that field.
    view = finder.findRequiredView(source, R.id.ed_room_name, "field 'ed_room_name'");
    target.ed_room_name = finder.castView(view, R.id.ed_room_name, "field 'ed_room_name'");
    view = finder.findRequiredView(source, R.id.num_room_name, "field 'num_room_name'");
    target.num_room_name = finder.castView(view, R.id.num_room_name, "field 'num_room_name'");
    view = finder.findRequiredView(source, R.id.ed_room_talk, "field 'ed_room_talk'");
    target.ed_room_talk = finder.castView(view, R.id.ed_room_talk, "field 'ed_room_talk'");
    view = finder.findRequiredView(source, R.id.num_room_talk, "field 'num_room_talk'");
    target.num_room_talk = finder.castView(view, R.id.num_room_talk, "field 'num_room_talk'");
    view = finder.findRequiredView(source, R.id.ed_room_explain, "field 'ed_room_explain'");
    target.ed_room_explain = finder.castView(view, R.id.ed_room_explain, "field 'ed_room_explain'");
    view = finder.findRequiredView(source, R.id.num_room_explain, "field 'num_room_explain'");
    target.num_room_explain = finder.castView(view, R.id.num_room_explain, "field 'num_room_explain'");
    view = finder.findRequiredView(source, R.id.tag_view, "field 'tag_view'");
    target.tag_view = finder.castView(view, R.id.tag_view, "field 'tag_view'");
    // The save and back views are looked up only to receive listeners. No field keeps them, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.save, "method 'Click'");
    view.setOnClickListener(
      new RoomSettingClickListener(
        this, 
        target
      )
    );
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(
      new RoomSettingBackClickListener(
        this, 
        target
      )
    );
  }

  /**
   * Nulls exactly the seven fields that bind set; the target must not use these views after this
   * call.
   */
  @Override public void unbind(T target) {
    target.ed_room_name = null;
    target.num_room_name = null;
    target.ed_room_talk = null;
    target.num_room_talk = null;
    target.ed_room_explain = null;
    target.num_room_explain = null;
    target.tag_view = null;
  }
}
