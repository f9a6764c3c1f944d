/*
 * Binds PostVoiceActivity's views for ButterKnife. bind looks up six views by id, casts them and
 * stores them on the target. It also attaches a click listener forwarding to target.onclick on the
 * play, commit and back views. unbind clears the six fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class PostVoiceActivity$$ViewBinder<T extends PostVoiceActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dynamic_record_view, "field 'dynamicRecordView'");
    target.dynamicRecordView = finder.castView(view, R.id.dynamic_record_view, "field 'dynamicRecordView'");
    view = finder.findRequiredView(source, R.id.img_voice_dynamic, "field 'img_voice_dynamic'");
    target.img_voice_dynamic = finder.castView(view, R.id.img_voice_dynamic, "field 'img_voice_dynamic'");
    view = finder.findRequiredView(source, R.id.tv_voice_duration, "field 'durationTv'");
    target.durationTv = finder.castView(view, R.id.tv_voice_duration, "field 'durationTv'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'playImg' and method 'onclick'");
    target.playImg = finder.castView(view, R.id.img_play, "field 'playImg'");
    // Attached before the shared view local moves on. DebouncingOnClickListener drops a click that
    // arrives before it has re-enabled itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_record_layout, "field 'recordLl'");
    target.recordLl = finder.castView(view, R.id.ll_record_layout, "field 'recordLl'");
    view = finder.findRequiredView(source, R.id.img_commit, "field 'commitImg' and method 'onclick'");
    target.commitImg = finder.castView(view, R.id.img_commit, "field 'commitImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back view gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Click listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.dynamicRecordView = null;
    target.img_voice_dynamic = null;
    target.durationTv = null;
    target.playImg = null;
    target.recordLl = null;
    target.commitImg = null;
  }
}
