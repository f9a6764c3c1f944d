/*
 * Wires CallingForAnchorActivity's views for ButterKnife. bind looks up each required view by id
 * in source, casts it into the matching target field, and attaches click listeners to the accept
 * and refuse buttons; unbind clears the three view fields again.
 */
package com.belnorex.haile19.activity.p2p;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class CallingForAnchorActivity$$ViewBinder<T extends CallingForAnchorActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.iv_user_head = finder.castView((View) finder.findRequiredView(source,R.id.iv_user_head, "field 'iv_user_head'"),R.id.iv_user_head,  "field 'iv_user_head'");

    target.text_nick = finder.castView((View) finder.findRequiredView(source,R.id.text_nick, "field 'text_nick'"),R.id.text_nick,  "field 'text_nick'");

    target.wave = finder.castView((View) finder.findRequiredView(source,R.id.wave, "field 'wave'"),R.id.wave,  "field 'wave'");

    ((View) finder.findRequiredView(source,R.id.btn_accept, "method 'OnClick'")).setOnClickListener(
        new CallingForAnchorClickListener(this, target)
    );
    ((View) finder.findRequiredView(source,R.id.btn_refuse, "method 'OnClick'")).setOnClickListener(
        new AnchorDebouncingClick(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to their views.
    target.iv_user_head= null;
    target.text_nick= null;
    target.wave= null;
  }
}
