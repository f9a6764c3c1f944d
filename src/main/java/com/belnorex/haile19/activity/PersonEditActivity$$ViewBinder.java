/*
 * Wires PersonEditActivity to its layout. bind looks up each required view by id and casts it into
 * the matching field of target, then hangs a separate listener on each clickable id, passing it
 * the binder and target. unbind only clears the eight fields. The ids and fields here must match
 * the @Bind and @OnClick lists in the activity.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

/**
 * Binds the profile fields and gives each of the eight clickable ids its own listener, all calling
 * Click.
 */
public class PersonEditActivity$$ViewBinder<T extends PersonEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when source has no view with the id, and the quoted text names the
   * field or method in that error. All field lookups run first, so a missing field view fails
   * before any listener is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    // castView converts the found view to the field's declared type, a TextView or ImageView here.
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.image_person_edit_head, "field 'image_person_edit_head'");
    target.image_person_edit_head = finder.castView(view, R.id.image_person_edit_head, "field 'image_person_edit_head'");
    view = finder.findRequiredView(source, R.id.text_person_edit_nick, "field 'text_person_edit_nick'");
    target.text_person_edit_nick = finder.castView(view, R.id.text_person_edit_nick, "field 'text_person_edit_nick'");
    view = finder.findRequiredView(source, R.id.text_person_edit_birth, "field 'text_person_edit_birth'");
    target.text_person_edit_birth = finder.castView(view, R.id.text_person_edit_birth, "field 'text_person_edit_birth'");
    view = finder.findRequiredView(source, R.id.text_person_edit_city, "field 'text_person_edit_city'");
    target.text_person_edit_city = finder.castView(view, R.id.text_person_edit_city, "field 'text_person_edit_city'");
    view = finder.findRequiredView(source, R.id.text_person_edit_sign, "field 'text_person_edit_sign'");
    target.text_person_edit_sign = finder.castView(view, R.id.text_person_edit_sign, "field 'text_person_edit_sign'");
    view = finder.findRequiredView(source, R.id.text_person_edit_voice, "field 'text_person_edit_voice'");
    target.text_person_edit_voice = finder.castView(view, R.id.text_person_edit_voice, "field 'text_person_edit_voice'");
    // btn_person_edit_play is both a field and a click target, so it is looked up twice.
    view = finder.findRequiredView(source, R.id.btn_person_edit_play, "field 'btn_person_edit_play'");
    target.btn_person_edit_play = finder.castView(view, R.id.btn_person_edit_play, "field 'btn_person_edit_play'");
    // Each click id gets its own listener instance, numbered in the same order as the @OnClick
    // list.
    view = finder.findRequiredView(source, R.id.back, "method 'Click'");
    view.setOnClickListener(new PersonEditClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.layout_person_edit_head, "method 'Click'");
    view.setOnClickListener(new PersonEditClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.layout_person_edit_nick, "method 'Click'");
    view.setOnClickListener(new PersonEditClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.layout_person_edit_birth, "method 'Click'");
    view.setOnClickListener(new PersonEditClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.layout_person_edit_city, "method 'Click'");
    view.setOnClickListener(new PersonEditClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.layout_person_edit_sign, "method 'Click'");
    view.setOnClickListener(new PersonEditClickListener6(this, target));
    view = finder.findRequiredView(source, R.id.layout_person_edit_voice, "method 'Click'");
    view.setOnClickListener(new PersonEditClickListener7(this, target));
    view = finder.findRequiredView(source, R.id.btn_person_edit_play, "method 'Click'");
    view.setOnClickListener(new PersonEditClickListener8(this, target));
  }

  /**
   * Nulls the bound fields so the target no longer holds the views; the listeners set in bind are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.title_name = null;
    target.image_person_edit_head = null;
    target.text_person_edit_nick = null;
    target.text_person_edit_birth = null;
    target.text_person_edit_city = null;
    target.text_person_edit_sign = null;
    target.text_person_edit_voice = null;
    target.btn_person_edit_play = null;
  }
}
