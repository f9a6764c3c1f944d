/*
 * Wires VipCenterActivity's views. bind looks up each id in the source through the Finder, casts
 * the result into the activity's field, and attaches debounced listeners that call onclick; unbind
 * clears the fields again. Every lookup uses findRequiredView, so a layout missing any of these
 * ids fails during bind, and the quoted description names the field or method that needed it.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class VipCenterActivity$$ViewBinder<T extends VipCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single View variable is reused for every lookup, so each listener attaches to the view
    // found immediately before it.
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.img_vip_center_banner, "field 'bannerImg'");
    target.bannerImg = finder.castView(view, R.id.img_vip_center_banner, "field 'bannerImg'");
    view = finder.findRequiredView(source, R.id.img_head_vipcenter, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.img_head_vipcenter, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.img_vipcenter_myicon, "field 'myVipIcon'");
    target.myVipIcon = finder.castView(view, R.id.img_vipcenter_myicon, "field 'myVipIcon'");
    view = finder.findRequiredView(source, R.id.tv_nick_vipcenter, "field 'nickTv'");
    target.nickTv = finder.castView(view, R.id.tv_nick_vipcenter, "field 'nickTv'");
    view = finder.findRequiredView(source, R.id.vip_last_mouth, "field 'vipMouthTv'");
    target.vipMouthTv = finder.castView(view, R.id.vip_last_mouth, "field 'vipMouthTv'");
    view = finder.findRequiredView(source, R.id.vip_end_date, "field 'endDateTv'");
    target.endDateTv = finder.castView(view, R.id.vip_end_date, "field 'endDateTv'");
    // getVipGoldTv is both a field and a click target, so the one view that is found receives the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_get_vip_gold, "field 'getVipGoldTv' and method 'onclick'");
    target.getVipGoldTv = finder.castView(view, R.id.tv_get_vip_gold, "field 'getVipGoldTv'");
    // All three listeners call target.onclick, which tells the controls apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_desc_vip_center, "field 'descImg'");
    target.descImg = finder.castView(view, R.id.img_desc_vip_center, "field 'descImg'");
    // toRechargeVipTv, like getVipGoldTv, is looked up once and then used for both the field and
    // the listener.
    view = finder.findRequiredView(source, R.id.tv_vip_recharge, "field 'toRechargeVipTv' and method 'onclick'");
    target.toRechargeVipTv = finder.castView(view, R.id.tv_vip_recharge, "field 'toRechargeVipTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    // back has no field; it is looked up only to attach a listener, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Only the ten fields assigned in bind are set to null here; the click listeners stay attached
   * to their views.
   */
  @Override public void unbind(T target) {
    target.title_name = null;
    target.bannerImg = null;
    target.headImg = null;
    target.myVipIcon = null;
    target.nickTv = null;
    target.vipMouthTv = null;
    target.endDateTv = null;
    target.getVipGoldTv = null;
    target.descImg = null;
    target.toRechargeVipTv = null;
  }
}
