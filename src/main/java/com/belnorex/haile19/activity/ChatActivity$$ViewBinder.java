/*
 * Connects ChatActivity's layout to its fields and click handling for ButterKnife. bind looks up
 * each view in source by resource id, casts it into the matching field of target, and puts a click
 * listener on fourteen of them. unbind later clears the twenty fields that bind filled. Every
 * lookup is required, so bind must run only after the activity's layout is in place. The
 * descriptive strings name the field and method involved and are used to report a view that is
 * missing or has the wrong type.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

/**
 * Generic over T so the same binder serves ChatActivity and any subclass of it. The target's
 * fields are assigned directly, so they must not be private.
 */
public class ChatActivity$$ViewBinder<T extends com.belnorex.haile19.activity.ChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for each lookup. Each lookup uses a single resource id, and the field
   * assignment and any listener for that id follow straight after it. For example, tv_more is
   * found once, stored in moreTv, and then given its listener. The same pattern holds down the
   * whole method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; it fails. castView checks that the
    // view fits the declared field type.
    view = finder.findRequiredView(source, R.id.resizeLayout, "field 'resizeLayout'");
    target.resizeLayout = finder.castView(view, R.id.resizeLayout, "field 'resizeLayout'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layout_more'");
    target.layout_more = finder.castView(view, R.id.layout_more, "field 'layout_more'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    // The description names both the field and the Click method because this view is stored in a
    // field and also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'moreTv' and method 'Click'");
    target.moreTv = finder.castView(view, R.id.tv_more, "field 'moreTv'");
    // Every listener is built from this binder and the target, so it keeps a reference to the
    // activity for as long as the view keeps the listener.
    view.setOnClickListener(
      new ChatMoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Click'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new ChatBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ed_text, "field 'ed_text' and method 'Click'");
    target.ed_text = finder.castView(view, R.id.ed_text, "field 'ed_text'");
    view.setOnClickListener(
      new ChatEditTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_emoticon, "field 'll_emoticon'");
    target.ll_emoticon = finder.castView(view, R.id.ll_emoticon, "field 'll_emoticon'");
    view = finder.findRequiredView(source, R.id.vp_emjoy_package, "field 'vp_emjoyPackage'");
    target.vp_emjoyPackage = finder.castView(view, R.id.vp_emjoy_package, "field 'vp_emjoyPackage'");
    view = finder.findRequiredView(source, R.id.rl_free_emjoy, "field 'rl_free_emjoy' and method 'Click'");
    target.rl_free_emjoy = finder.castView(view, R.id.rl_free_emjoy, "field 'rl_free_emjoy'");
    view.setOnClickListener(
      new ChatFreeEmojiClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_level_emjoy, "field 'rl_level_emjoy' and method 'Click'");
    target.rl_level_emjoy = finder.castView(view, R.id.rl_level_emjoy, "field 'rl_level_emjoy'");
    view.setOnClickListener(
      new ChatLevelEmojiClickListener(this, target));
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview_list'");
    target.recyclerview_list = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview_list'");
    view = finder.findRequiredView(source, R.id.layout_click, "field 'layout_click' and method 'Click'");
    target.layout_click = finder.castView(view, R.id.layout_click, "field 'layout_click'");
    view.setOnClickListener(
      new ChatLayoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_bar_bottom, "field 'layout_bar_bottom'");
    target.layout_bar_bottom = finder.castView(view, R.id.layout_bar_bottom, "field 'layout_bar_bottom'");
    view = finder.findRequiredView(source, R.id.img_input_mode, "field 'inputModeImg'");
    target.inputModeImg = finder.castView(view, R.id.img_input_mode, "field 'inputModeImg'");
    view = finder.findRequiredView(source, R.id.rl_record, "field 'recordRl'");
    target.recordRl = finder.castView(view, R.id.rl_record, "field 'recordRl'");
    view = finder.findRequiredView(source, R.id.rl_edit_text, "field 'textRl'");
    target.textRl = finder.castView(view, R.id.rl_edit_text, "field 'textRl'");
    view = finder.findRequiredView(source, R.id.btn_record, "field 'recordButton'");
    target.recordButton = finder.castView(view, R.id.btn_record, "field 'recordButton'");
    view = finder.findRequiredView(source, R.id.rl_liwu, "field 'rl_liwu' and method 'Click'");
    target.rl_liwu = finder.castView(view, R.id.rl_liwu, "field 'rl_liwu'");
    view.setOnClickListener(
      new ChatGiftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.frame_anim, "field 'frame_anim'");
    target.frame_anim = finder.castView(view, R.id.frame_anim, "field 'frame_anim'");
    // From here on, the views have no field on the activity; they are looked up only so that a
    // click listener can be attached. They are therefore absent from unbind.
    view = finder.findRequiredView(source, R.id.btn_send, "method 'Click'");
    view.setOnClickListener(
      new ChatSendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_biaoqing, "method 'Click'");
    view.setOnClickListener(
      new ChatEmoticonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_edit_mode, "method 'Click'");
    view.setOnClickListener(
      new ChatEditModeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_call_to, "method 'Click'");
    view.setOnClickListener(
      new ChatCallToClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_chat_toup_mylevel, "method 'Click'");
    view.setOnClickListener(
      new ChatLevelHelpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_takephoto, "method 'Click'");
    view.setOnClickListener(
      new ChatTakePhotoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_xiangce, "method 'Click'");
    view.setOnClickListener(
      new ChatAlbumClickListener(this, target));
  }

  /**
   * Resets exactly the twenty fields that bind assigned, in the same order. The fourteen click
   * listeners stay on their views, and the listener-only views are not touched.
   */
  @Override public void unbind(T target) {
    target.resizeLayout = null;
    target.layout_more = null;
    target.title_name = null;
    target.moreTv = null;
    target.back = null;
    target.ed_text = null;
    target.ll_emoticon = null;
    target.vp_emjoyPackage = null;
    target.rl_free_emjoy = null;
    target.rl_level_emjoy = null;
    target.recyclerview_refresh = null;
    target.recyclerview_list = null;
    target.layout_click = null;
    target.layout_bar_bottom = null;
    target.inputModeImg = null;
    target.recordRl = null;
    target.textRl = null;
    target.recordButton = null;
    target.rl_liwu = null;
    target.frame_anim = null;
  }
}
