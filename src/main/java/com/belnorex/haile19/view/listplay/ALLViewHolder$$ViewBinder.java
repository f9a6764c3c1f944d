/*
 * Binds the views of one feed item layout into the fields of an ALLViewHolder, then clears those
 * fields again. bind looks up each view under source by resource id through the ButterKnife
 * Finder, casts it to the field's type and stores it on target. Six of these views also get a
 * HolderClickListener built from this binder and the target. unbind sets the same 33 fields back
 * to null, so it pairs with an earlier bind on the same target. Lookup goes by id; the field and
 * method names in the description strings only label the error reports.
 */
package com.belnorex.haile19.view.listplay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.waynell.videolist.widget.TextureVideoView;
import com.belnorex.haile19.R;
import com.belnorex.haile19.view.RoundRectangleImageView;

/**
 * T is bounded by ALLViewHolder so the holder's package-private fields can be assigned directly,
 * which also requires this binder to sit in the same package as the holder.
 */
public class ALLViewHolder$$ViewBinder<T extends ALLViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the description text when the id is absent under source, so
        // every bound view must exist in the layout. castView reports the same text when the view
        // is not of the field's type. ALLViewHolder.bind later casts the layout params of
        // textPicRl and videoRl to RelativeLayout.LayoutParams.
        target.textPicRl = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_pic_text, "field 'textPicRl'"), R.id.rl_pic_text, "field 'textPicRl'");
        target.voiceRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_voice, "field 'voiceRl'"), R.id.rl_voice, "field 'voiceRl'");
        target.videoRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_video, "field 'videoRl'"), R.id.rl_video, "field 'videoRl'");
        target.rl_zan_person = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_zan_person, "field 'rl_zan_person'"), R.id.rl_zan_person, "field 'rl_zan_person'");
        // The local view is reused for each view that needs both a field and a listener: it is
        // looked up once, cast into the field, then given the listener.
        View view = (View) finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'Click'");
        target.ivUserHead = (ImageView) finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        view.setOnClickListener(new HolderClickListener(this, target));
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.img_dynamic_sex = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_dynamic_sex, "field 'img_dynamic_sex'"), R.id.img_dynamic_sex, "field 'img_dynamic_sex'");
        target.textLevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_level, "field 'textLevel'"), R.id.text_level, "field 'textLevel'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.reviewNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_review_num, "field 'reviewNumTv'"), R.id.tv_review_num, "field 'reviewNumTv'");
        target.lookNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_look_num, "field 'lookNumTv'"), R.id.tv_look_num, "field 'lookNumTv'");
        view = (View) finder.findRequiredView(source, R.id.rl_call_user, "field 'callRl' and method 'Click'");
        target.callRl = (RelativeLayout) finder.castView(view, R.id.rl_call_user, "field 'callRl'");
        // Each of these views gets a new HolderClickListener rather than a shared one, and every
        // one of them is built from the same binder and target.
        view.setOnClickListener(new HolderClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'Click'");
        target.btn_delete = (ImageView) finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
        view.setOnClickListener(new HolderClickListener(this, target));
        target.dynamicImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_dynamic_play, "field 'dynamicImg'"), R.id.img_dynamic_play, "field 'dynamicImg'");
        target.tv_duration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'"), R.id.tv_duration, "field 'tv_duration'");
        view = (View) finder.findRequiredView(source, R.id.img_dynamic_listpic, "field 'picImg' and method 'Click'");
        target.picImg = (RoundRectangleImageView) finder.castView(view, R.id.img_dynamic_listpic, "field 'picImg'");
        view.setOnClickListener(new HolderClickListener(this, target));
        target.btnDynamicGiveGood = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_dynamic_give_good, "field 'btnDynamicGiveGood'"), R.id.btn_dynamic_give_good, "field 'btnDynamicGiveGood'");
        view = (View) finder.findRequiredView(source, R.id.ll_give_zan, "field 'zanLl' and method 'Click'");
        target.zanLl = (LinearLayout) finder.castView(view, R.id.ll_give_zan, "field 'zanLl'");
        view.setOnClickListener(new HolderClickListener(this, target));
        target.layoutLikeUserHead = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_like_user_head, "field 'layoutLikeUserHead'"), R.id.layout_like_user_head, "field 'layoutLikeUserHead'");
        // The ad views are bound for every item, even though ALLViewHolder shows them only at some
        // positions, so the layout must always contain them.
        target.ll_ad = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ad, "field 'll_ad'"), R.id.ll_ad, "field 'll_ad'");
        target.tv_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
        target.tv_btn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn, "field 'tv_btn'"), R.id.tv_btn, "field 'tv_btn'");
        target.tv_desc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'");
        target.ad_tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ad_tv_name, "field 'ad_tv_name'"), R.id.ad_tv_name, "field 'ad_tv_name'");
        target.iv_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
        target.iv_desc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field 'iv_desc'"), R.id.iv_desc, "field 'iv_desc'");
        // head_line_bg is stored as a plain View, so no castView step is needed and only the
        // presence check applies.
        target.head_line_bg = (View) finder.findRequiredView(source, R.id.head_line_bg, "field 'head_line_bg'");
        // The ALLViewHolder constructor reads these fields right after ButterKnife.bind returns:
        // it sets the video view's alpha and passes progressBar to its progress target. They must
        // therefore be found here.
        target.videoView = (TextureVideoView) finder.castView((View) finder.findRequiredView(source, R.id.video_view, "field 'videoView'"), R.id.video_view, "field 'videoView'");
        target.videoCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.video_short_img, "field 'videoCover'"), R.id.video_short_img, "field 'videoCover'");
        target.progressBar = (CircularProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.video_progress, "field 'progressBar'"), R.id.video_progress, "field 'progressBar'");
        target.text_zan_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_zan_number, "field 'text_zan_number'"), R.id.text_zan_number, "field 'text_zan_number'");
        // new_dynamic_item is looked up only to attach a listener; no field stores it, so unbind
        // has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.new_dynamic_item, "method 'Click'");
        view.setOnClickListener(new HolderClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulls each field set in bind, 33 in all, in the same order. It does not detach the click
        // listeners attached in bind.
        target.textPicRl = null;
        target.voiceRl = null;
        target.videoRl = null;
        target.rl_zan_person = null;
        target.ivUserHead = null;
        target.tvName = null;
        target.img_dynamic_sex = null;
        target.textLevel = null;
        target.tvTime = null;
        target.tvCity = null;
        target.tvContent = null;
        target.reviewNumTv = null;
        target.lookNumTv = null;
        target.callRl = null;
        target.btn_delete = null;
        target.dynamicImg = null;
        target.tv_duration = null;
        target.picImg = null;
        target.btnDynamicGiveGood = null;
        target.zanLl = null;
        target.layoutLikeUserHead = null;
        target.ll_ad = null;
        target.tv_count = null;
        target.tv_btn = null;
        target.tv_desc = null;
        target.ad_tv_name = null;
        target.iv_icon = null;
        target.iv_desc = null;
        target.head_line_bg = null;
        target.videoView = null;
        target.videoCover = null;
        target.progressBar = null;
        target.text_zan_number = null;
    }
}
