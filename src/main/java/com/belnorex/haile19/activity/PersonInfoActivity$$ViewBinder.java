/*
 * Connects PersonInfoActivity's fields and its single click handler to the views of a layout, and
 * clears those fields again. bind looks up each view by resource id in source through the Finder,
 * casts it to the field's declared type and stores it on target. For clickable views it also
 * attaches a DebouncingOnClickListener that forwards to target.onViewClick, so every tap reaches
 * one switch keyed on the view id. unbind nulls the same fields but leaves the listeners on the
 * views. bind needs the inflated layout in source, because each lookup is required.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.haile19.R;

/**
 * T is bounded by PersonInfoActivity so the binder can write the package-private fields and call
 * onViewClick directly; a subclass of the activity is bound by the same code.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so a layout missing any id listed
   * here fails during bind rather than leaving a null field. The quoted description appears only
   * in that error message.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // castView casts to the field's declared type, here TextView; a view of another class in the
    // layout throws at bind time with the same description.
    target.title_name = finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");
    target.tv_id = finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'"), R.id.tv_id, "field 'tv_id'");
    // The field name iv_face differs from its id image_user_info_head; renaming either means
    // updating both the id and the description string.
    target.iv_face = finder.castView((View) finder.findRequiredView(source, R.id.image_user_info_head, "field 'iv_face'"), R.id.image_user_info_head, "field 'iv_face'");
    target.tv_follow = finder.castView((View) finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow'"), R.id.tv_follow, "field 'tv_follow'");
    target.tv_coins = finder.castView((View) finder.findRequiredView(source, R.id.tv_coins, "field 'tv_coins'"), R.id.tv_coins, "field 'tv_coins'");
    target.tv_gift = finder.castView((View) finder.findRequiredView(source, R.id.tv_gift, "field 'tv_gift'"), R.id.tv_gift, "field 'tv_gift'");
    target.tv_level = finder.castView((View) finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'"), R.id.tv_level, "field 'tv_level'");
    target.tv_sign = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign, "field 'tv_sign'"), R.id.tv_sign, "field 'tv_sign'");
    target.icon_editsign = finder.castView((View) finder.findRequiredView(source, R.id.icon_editsign, "field 'icon_editsign'"), R.id.icon_editsign, "field 'icon_editsign'");
    // view is reused for each view that needs both a field and a listener, so the listener must be
    // attached before view is reassigned to the next lookup.
    View view;
    // The description names both the field and the method, so a missing id reports both bindings
    // at once.
    view = (View) finder.findRequiredView(source, R.id.rl_edit_sign, "field 'rl_edit_sign' and method 'onViewClick'");
    target.rl_edit_sign = finder.castView(view, R.id.rl_edit_sign, "field 'rl_edit_sign'");
    // DebouncingOnClickListener drops further clicks until the accepted click's re-enable has been
    // posted to the main thread. The guard is shared by all these listeners, so rapid double taps,
    // even on two different bound views, reach onViewClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is final so the anonymous listener can capture it; p0 is the tapped view, whose
          // id onViewClick switches on.
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_room_chat, "field 'btn_room_chat' and method 'onViewClick'");
    target.btn_room_chat = finder.castView(view, R.id.btn_room_chat, "field 'btn_room_chat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.layout_room, "field 'layout_room' and method 'onViewClick'");
    target.layout_room = finder.castView(view, R.id.layout_room, "field 'layout_room'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    target.room_counts = finder.castView((View) finder.findRequiredView(source, R.id.room_counts, "field 'room_counts'"), R.id.room_counts, "field 'room_counts'");
    // The field deleteDesc is bound to id delete_pic_desc; the id, not the field name, decides
    // which view is found.
    target.deleteDesc = finder.castView((View) finder.findRequiredView(source, R.id.delete_pic_desc, "field 'deleteDesc'"), R.id.delete_pic_desc, "field 'deleteDesc'");
    target.text_room_id = finder.castView((View) finder.findRequiredView(source, R.id.text_room_id, "field 'text_room_id'"), R.id.text_room_id, "field 'text_room_id'");
    target.text_topic = finder.castView((View) finder.findRequiredView(source, R.id.text_topic, "field 'text_topic'"), R.id.text_topic, "field 'text_topic'");
    target.layout_guard_1 = finder.castView((View) finder.findRequiredView(source, R.id.layout_guard_1, "field 'layout_guard_1'"), R.id.layout_guard_1, "field 'layout_guard_1'");
    target.layout_guard_2 = finder.castView((View) finder.findRequiredView(source, R.id.layout_guard_2, "field 'layout_guard_2'"), R.id.layout_guard_2, "field 'layout_guard_2'");
    target.layout_guard_3 = finder.castView((View) finder.findRequiredView(source, R.id.layout_guard_3, "field 'layout_guard_3'"), R.id.layout_guard_3, "field 'layout_guard_3'");
    target.layout_guard_4 = finder.castView((View) finder.findRequiredView(source, R.id.layout_guard_4, "field 'layout_guard_4'"), R.id.layout_guard_4, "field 'layout_guard_4'");
    target.layout_guard_5 = finder.castView((View) finder.findRequiredView(source, R.id.layout_guard_5, "field 'layout_guard_5'"), R.id.layout_guard_5, "field 'layout_guard_5'");
    target.personal_photo = finder.castView((View) finder.findRequiredView(source, R.id.personal_photo, "field 'personal_photo'"), R.id.personal_photo, "field 'personal_photo'");
    view = (View) finder.findRequiredView(source, R.id.photo_none_text, "field 'photo_none_text' and method 'onViewClick'");
    target.photo_none_text = finder.castView(view, R.id.photo_none_text, "field 'photo_none_text'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    target.photo_recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.photo_recyclerView, "field 'photo_recyclerView'"), R.id.photo_recyclerView, "field 'photo_recyclerView'");
    target.photo_loading_progress = finder.castView((View) finder.findRequiredView(source, R.id.photo_loading_progress, "field 'photo_loading_progress'"), R.id.photo_loading_progress, "field 'photo_loading_progress'");
    target.icon_vip = finder.castView((View) finder.findRequiredView(source, R.id.icon_vip, "field 'icon_vip'"), R.id.icon_vip, "field 'icon_vip'");
    target.text_sex_age = finder.castView((View) finder.findRequiredView(source, R.id.text_sex_age, "field 'text_sex_age'"), R.id.text_sex_age, "field 'text_sex_age'");
    view = (View) finder.findRequiredView(source, R.id.gift_none_text, "field 'gift_none_text' and method 'onViewClick'");
    target.gift_none_text = finder.castView(view, R.id.gift_none_text, "field 'gift_none_text'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    target.gift_recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.gift_recyclerView, "field 'gift_recyclerView'"), R.id.gift_recyclerView, "field 'gift_recyclerView'");
    target.gift_loading_progress = finder.castView((View) finder.findRequiredView(source, R.id.gift_loading_progress, "field 'gift_loading_progress'"), R.id.gift_loading_progress, "field 'gift_loading_progress'");
    view = (View) finder.findRequiredView(source, R.id.layout_dynamic, "field 'layout_dynamic' and method 'onViewClick'");
    target.layout_dynamic = finder.castView(view, R.id.layout_dynamic, "field 'layout_dynamic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    target.tvNoneDynamic = finder.castView((View) finder.findRequiredView(source, R.id.tv_none_dynamic, "field 'tvNoneDynamic'"), R.id.tv_none_dynamic, "field 'tvNoneDynamic'");
    target.layout_dynamic_photo_text_1 = finder.castView((View) finder.findRequiredView(source, R.id.layout_dynamic_photo_text_1, "field 'layout_dynamic_photo_text_1'"), R.id.layout_dynamic_photo_text_1, "field 'layout_dynamic_photo_text_1'");
    target.layout_dynamic_photo_text_2 = finder.castView((View) finder.findRequiredView(source, R.id.layout_dynamic_photo_text_2, "field 'layout_dynamic_photo_text_2'"), R.id.layout_dynamic_photo_text_2, "field 'layout_dynamic_photo_text_2'");
    target.layout_dynamic_photo_text_3 = finder.castView((View) finder.findRequiredView(source, R.id.layout_dynamic_photo_text_3, "field 'layout_dynamic_photo_text_3'"), R.id.layout_dynamic_photo_text_3, "field 'layout_dynamic_photo_text_3'");
    target.layout_dynamic_photo_text_4 = finder.castView((View) finder.findRequiredView(source, R.id.layout_dynamic_photo_text_4, "field 'layout_dynamic_photo_text_4'"), R.id.layout_dynamic_photo_text_4, "field 'layout_dynamic_photo_text_4'");
    view = (View) finder.findRequiredView(source, R.id.tv_following, "field 'tv_following' and method 'onViewClick'");
    target.tv_following = finder.castView(view, R.id.tv_following, "field 'tv_following'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.layout_voice_introduce, "field 'layout_voice_introduce' and method 'onViewClick'");
    target.layout_voice_introduce = finder.castView(view, R.id.layout_voice_introduce, "field 'layout_voice_introduce'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    target.icon_voice = finder.castView((View) finder.findRequiredView(source, R.id.icon_voice, "field 'icon_voice'"), R.id.icon_voice, "field 'icon_voice'");
    target.text_voice_long = finder.castView((View) finder.findRequiredView(source, R.id.text_voice_long, "field 'text_voice_long'"), R.id.text_voice_long, "field 'text_voice_long'");
    view = (View) finder.findRequiredView(source, R.id.layout_send_gift, "field 'layout_send_gift' and method 'onViewClick'");
    target.layout_send_gift = finder.castView(view, R.id.layout_send_gift, "field 'layout_send_gift'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.layout_coins, "field 'layout_coins' and method 'onViewClick'");
    target.layout_coins = finder.castView(view, R.id.layout_coins, "field 'layout_coins'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.layout_follow, "field 'layout_follow' and method 'onViewClick'");
    target.layout_follow = finder.castView(view, R.id.layout_follow, "field 'layout_follow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    target.text_isReal = finder.castView((View) finder.findRequiredView(source, R.id.text_isReal, "field 'text_isReal'"), R.id.text_isReal, "field 'text_isReal'");
    // Views bound only for clicks get no field; the id is still required, so it must stay in the
    // layout even though nothing else reads the view.
    view = (View) finder.findRequiredView(source, R.id.layout_gift, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.layout_level, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.layout_chat, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.img_more, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.layout_call, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.layout_love_rank, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
  }

  /**
   * Nulls each field that bind assigned, in the same order. Listeners stay on their views and
   * still hold target, so a tap arriving after unbind reaches onViewClick while the fields it
   * reads are null.
   */
  @Override
  public void unbind(T target) {
    // Views that only have a listener (layout_gift, layout_level, layout_chat, img_more,
    // layout_call, layout_love_rank) have no field, so nothing is cleared for them.
    target.title_name = null;
    target.tv_id = null;
    target.iv_face = null;
    target.tv_follow = null;
    target.tv_coins = null;
    target.tv_gift = null;
    target.tv_level = null;
    target.tv_sign = null;
    target.icon_editsign = null;
    target.rl_edit_sign = null;
    target.btn_room_chat = null;
    target.layout_room = null;
    target.room_counts = null;
    target.deleteDesc = null;
    target.text_room_id = null;
    target.text_topic = null;
    target.layout_guard_1 = null;
    target.layout_guard_2 = null;
    target.layout_guard_3 = null;
    target.layout_guard_4 = null;
    target.layout_guard_5 = null;
    target.personal_photo = null;
    target.photo_none_text = null;
    target.photo_recyclerView = null;
    target.photo_loading_progress = null;
    target.icon_vip = null;
    target.text_sex_age = null;
    target.gift_none_text = null;
    target.gift_recyclerView = null;
    target.gift_loading_progress = null;
    target.layout_dynamic = null;
    target.tvNoneDynamic = null;
    target.layout_dynamic_photo_text_1 = null;
    target.layout_dynamic_photo_text_2 = null;
    target.layout_dynamic_photo_text_3 = null;
    target.layout_dynamic_photo_text_4 = null;
    target.tv_following = null;
    target.layout_voice_introduce = null;
    target.icon_voice = null;
    target.text_voice_long = null;
    target.layout_send_gift = null;
    target.layout_coins = null;
    target.layout_follow = null;
    target.text_isReal = null;
  }
}
