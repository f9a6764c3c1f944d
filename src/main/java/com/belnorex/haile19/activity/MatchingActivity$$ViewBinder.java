/*
 * Connects MatchingActivity's view fields and click handling to the inflated layout, filling 17
 * fields in bind and clearing the same 17 in unbind. Each field is looked up by id through the
 * Finder and cast to the field's declared type. The back, change and call views all send taps to
 * the single target.OnClick, which tells them apart by view id. bind must run after the layout is
 * set, because a required view that is absent makes the lookup fail rather than leave a null
 * field.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class MatchingActivity$$ViewBinder<T extends MatchingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is not in source, and
    // castView then casts to the field's type, so a widget of the wrong class fails here at bind
    // time instead of at first use.
    view = finder.findRequiredView(source, R.id.layout_wave, "field 'layout_wave'");
    target.layout_wave = finder.castView(view, R.id.layout_wave, "field 'layout_wave'");
    view = finder.findRequiredView(source, R.id.img_ring, "field 'ringImg'");
    target.ringImg = finder.castView(view, R.id.img_ring, "field 'ringImg'");
    view = finder.findRequiredView(source, R.id.rl_matching, "field 'matchingRl'");
    target.matchingRl = finder.castView(view, R.id.rl_matching, "field 'matchingRl'");
    view = finder.findRequiredView(source, R.id.rl_has_match, "field 'hasMatchRl'");
    target.hasMatchRl = finder.castView(view, R.id.rl_has_match, "field 'hasMatchRl'");
    view = finder.findRequiredView(source, R.id.tv_matching_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_matching_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'ageTv'");
    target.ageTv = finder.castView(view, R.id.tv_age, "field 'ageTv'");
    view = finder.findRequiredView(source, R.id.layout_sex, "field 'sexAgeLl'");
    target.sexAgeLl = finder.castView(view, R.id.layout_sex, "field 'sexAgeLl'");
    view = finder.findRequiredView(source, R.id.image_sex, "field 'sexImg'");
    target.sexImg = finder.castView(view, R.id.image_sex, "field 'sexImg'");
    view = finder.findRequiredView(source, R.id.img_match_head, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.img_match_head, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.img_isvip, "field 'vipImg'");
    target.vipImg = finder.castView(view, R.id.img_isvip, "field 'vipImg'");
    view = finder.findRequiredView(source, R.id.tv_voice_matching, "field 'vocieTv'");
    target.vocieTv = finder.castView(view, R.id.tv_voice_matching, "field 'vocieTv'");
    view = finder.findRequiredView(source, R.id.tv_match_price, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.tv_match_price, "field 'priceTv'");
    // This view gets both a field and a listener, and the description names both so an error
    // points at every binding that depends on this id.
    view = finder.findRequiredView(source, R.id.tv_change_match_people, "field 'changeTv' and method 'OnClick'");
    target.changeTv = finder.castView(view, R.id.tv_change_match_people, "field 'changeTv'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a quick double
    // tap does not start two rematches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_match_people, "field 'callTv' and method 'OnClick'");
    target.callTv = finder.castView(view, R.id.tv_call_match_people, "field 'callTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'noticeLl'");
    target.noticeLl = finder.castView(view, R.id.ll_notice, "field 'noticeLl'");
    view = finder.findRequiredView(source, R.id.img_notice, "field 'noticeImg'");
    target.noticeImg = finder.castView(view, R.id.img_notice, "field 'noticeImg'");
    view = finder.findRequiredView(source, R.id.tv_run, "field 'runTextView'");
    target.runTextView = finder.castView(view, R.id.tv_run, "field 'runTextView'");
    // The back view has only a click binding and no field, which is why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.layout_wave = null;
    target.ringImg = null;
    target.matchingRl = null;
    target.hasMatchRl = null;
    target.nameTv = null;
    target.ageTv = null;
    target.sexAgeLl = null;
    target.sexImg = null;
    target.headImg = null;
    target.vipImg = null;
    target.vocieTv = null;
    target.priceTv = null;
    target.changeTv = null;
    target.callTv = null;
    target.noticeLl = null;
    target.noticeImg = null;
    target.runTextView = null;
  }
}
