/*
 * Binds the call screen's views and click handlers onto a P2PActivity, following the @Bind and
 * @OnClick annotations declared there. bind looks up each required view in the source by resource
 * id, casts it to the field's type and stores it on the target. The three buttons each get a
 * debounced listener that calls the same target.OnClick, which switches on the clicked view's id.
 * unbind clears the stored fields again.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class P2PActivity$$ViewBinder<T extends com.belnorex.haile19.activity.p2p.P2PActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for any id missing from the source, so the layout must contain every id
   * used here. The quoted text only names the field or method for that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.layout_head, "field 'layout_head'");
    target.layout_head = finder.castView(view, R.id.layout_head, "field 'layout_head'");
    view = finder.findRequiredView(source, R.id.layout_wave, "field 'layout_wave'");
    target.layout_wave = finder.castView(view, R.id.layout_wave, "field 'layout_wave'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tv_server_point, "field 'tv_server_point'");
    target.tv_server_point = finder.castView(view, R.id.tv_server_point, "field 'tv_server_point'");
    view = finder.findRequiredView(source, R.id.tv_server_price, "field 'tv_server_price'");
    target.tv_server_price = finder.castView(view, R.id.tv_server_price, "field 'tv_server_price'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_list'");
    target.recyclerview_list = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview_list'");
    view = finder.findRequiredView(source, R.id.texture_video, "field 'texture_video'");
    target.texture_video = finder.castView(view, R.id.texture_video, "field 'texture_video'");
    view = finder.findRequiredView(source, R.id.frame_anim, "field 'frame_anim'");
    target.frame_anim = finder.castView(view, R.id.frame_anim, "field 'frame_anim'");
    view = finder.findRequiredView(source, R.id.layotu_server, "field 'layotu_server'");
    target.layotu_server = finder.castView(view, R.id.layotu_server, "field 'layotu_server'");
    // btn_send_gift is both a bound field and a click target, so one lookup serves both and the
    // description names both.
    view = finder.findRequiredView(source, R.id.btn_send_gift, "field 'btn_send_gift' and method 'OnClick'");
    target.btn_send_gift = finder.castView(view, R.id.btn_send_gift, "field 'btn_send_gift'");
    // The debouncing listener ignores taps that follow the first until it re-enables itself, so a
    // rapid double tap reaches OnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.OnClick(clicked);
        }
      });
    // btn_more and btn_send_video get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.btn_more, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.OnClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_send_video, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.OnClick(clicked);
        }
      });
  }

  /**
   * Nulls every field that bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.iv_bg = null;
    target.layout_head = null;
    target.layout_wave = null;
    target.iv_head = null;
    target.tv_server_point = null;
    target.tv_server_price = null;
    target.recyclerview_list = null;
    target.texture_video = null;
    target.frame_anim = null;
    target.layotu_server = null;
    target.btn_send_gift = null;
  }
}
