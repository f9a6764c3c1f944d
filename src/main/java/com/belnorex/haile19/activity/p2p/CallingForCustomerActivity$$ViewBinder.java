/*
 * Wires CallingForCustomerActivity's views for ButterKnife. bind looks up each required view by id
 * in source, casts it into the target field, and attaches one click listener each to the refuse,
 * call-again, back and later views. unbind clears the ten view fields but leaves the listeners in
 * place.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class CallingForCustomerActivity$$ViewBinder<T extends CallingForCustomerActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails for a missing id, so the layout must contain every id used in this
   * method.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tuijianRl = finder.castView((View) finder.findRequiredView(source,R.id.rl_tuijian_zhubo, "field 'tuijianRl'"),R.id.rl_tuijian_zhubo,  "field 'tuijianRl'");

    target.faceView = finder.castView((View) finder.findRequiredView(source,R.id.roundimg_tuijian, "field 'faceView'"),R.id.roundimg_tuijian,  "field 'faceView'");

    target.ageTv = finder.castView((View) finder.findRequiredView(source,R.id.tv_age, "field 'ageTv'"),R.id.tv_age,  "field 'ageTv'");

    target.sexImg = finder.castView((View) finder.findRequiredView(source,R.id.image_sex, "field 'sexImg'"),R.id.image_sex,  "field 'sexImg'");

    target.iv_server = finder.castView((View) finder.findRequiredView(source,R.id.iv_server, "field 'iv_server'"),R.id.iv_server,  "field 'iv_server'");

    target.layout_calling_btn = finder.castView((View) finder.findRequiredView(source,R.id.layout_calling_btn, "field 'layout_calling_btn'"),R.id.layout_calling_btn,  "field 'layout_calling_btn'");

    target.layout_fail_btn = finder.castView((View) finder.findRequiredView(source,R.id.layout_fail_btn, "field 'layout_fail_btn'"),R.id.layout_fail_btn,  "field 'layout_fail_btn'");

    // btn_refuse is both a field and a click source, so one lookup feeds both the cast and the
    // listener; the description string names both uses for the error raised when the view is
    // missing.
    View view = finder.findRequiredView(source,R.id.btn_refuse, "field 'refuseTv' and method 'OnClick'");
    target.refuseTv = finder.castView(view,R.id.btn_refuse,  "field 'refuseTv'");
    view.setOnClickListener(
        new CustomerRefuseClick(this, target)
    );

    // tv_call_again follows the same pattern as btn_refuse.
    View view1 = finder.findRequiredView(source,R.id.tv_call_again, "field 'callAgainTv' and method 'OnClick'");
    target.callAgainTv = finder.castView(view1,R.id.tv_call_again,  "field 'callAgainTv'");
    view1.setOnClickListener(
        new CustomerCallAgainClick(this, target)
    );

    target.wave = finder.castView((View) finder.findRequiredView(source,R.id.wave, "field 'wave'"),R.id.wave,  "field 'wave'");

    ((View) finder.findRequiredView(source,R.id.img_back, "method 'OnClick'")).setOnClickListener(
        new CustomerBackClick(this, target)
    );
    ((View) finder.findRequiredView(source,R.id.btn_later, "method 'OnClick'")).setOnClickListener(
        new CustomerLaterClick(this, target)
    );
  }

  /**
   * Clears only the fields set in bind; img_back and btn_later were bound as click sources only
   * and have no field.
   */
  @Override
  public void unbind(T target) {
    target.tuijianRl= null;
    target.faceView= null;
    target.ageTv= null;
    target.sexImg= null;
    target.iv_server= null;
    target.layout_calling_btn= null;
    target.layout_fail_btn= null;
    target.refuseTv= null;
    target.callAgainTv= null;
    target.wave= null;
  }
}
