/*
 * Binds the sign-in dialog's view fields and its claim button to views found by id in a given
 * source, and clears those fields again. bind looks up each required view, casts it to the field's
 * type and stores it on the target. It then attaches a debounced click listener that calls the
 * target's onClick. unbind nulls only the fields; the listener stays on the button.
 */
package com.belnorex.haile19.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

public class NewSignInDialog$$ViewBinder<T extends NewSignInDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error raised when the id is missing from the
        // source or the view has the wrong type.
        target.signinLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_signin_bg, "field 'signinLl'"), R.id.ll_signin_bg, "field 'signinLl'");
        target.mTvReward = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reward, "field 'mTvReward'"), R.id.tv_reward, "field 'mTvReward'");
        target.mIvDay1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_day_1, "field 'mIvDay1'"), R.id.iv_day_1, "field 'mIvDay1'");
        target.mIvDay2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_day_2, "field 'mIvDay2'"), R.id.iv_day_2, "field 'mIvDay2'");
        target.mIvDay3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_day_3, "field 'mIvDay3'"), R.id.iv_day_3, "field 'mIvDay3'");
        target.mIvDay4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_day_4, "field 'mIvDay4'"), R.id.iv_day_4, "field 'mIvDay4'");
        target.mIvDay5 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_day_5, "field 'mIvDay5'"), R.id.iv_day_5, "field 'mIvDay5'");
        target.mIvDay6 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_day_6, "field 'mIvDay6'"), R.id.iv_day_6, "field 'mIvDay6'");
        target.mIvDay7 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_day_7, "field 'mIvDay7'"), R.id.iv_day_7, "field 'mIvDay7'");
        target.mLayoutBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bg, "field 'mLayoutBg'"), R.id.layout_bg, "field 'mLayoutBg'");
        target.vipDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_desc, "field 'vipDesc'"), R.id.tv_vip_desc, "field 'vipDesc'");
        // The button is looked up but not stored on the target; only its listener keeps a
        // reference to the target.
        view = (View) finder.findRequiredView(source, R.id.btn_get, "method 'onClick'");
        // The debouncing listener collapses rapid repeated taps, so one burst of taps does not
        // start several task-completion requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.signinLl = null;
        target.mTvReward = null;
        target.mIvDay1 = null;
        target.mIvDay2 = null;
        target.mIvDay3 = null;
        target.mIvDay4 = null;
        target.mIvDay5 = null;
        target.mIvDay6 = null;
        target.mIvDay7 = null;
        target.mLayoutBg = null;
        target.vipDesc = null;
    }
}
