/*
 * Butter Knife view binder for RoomVoiceChatFragment. bind looks up every required view in the
 * source by resource id, casts it to the field's type and stores it on the target. It also
 * attaches a click listener to each of the five clickable views. A missing id fails at once, with
 * the given description in the error, so the layout and the fields must stay in step. unbind sets
 * the view fields back to null so the fragment stops holding the views.
 */
package com.belnorex.haile19.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Typed on T, so a subclass of RoomVoiceChatFragment can use the same bindings for the fields it
 * inherits.
 */
public class RoomVoiceChatFragment$$ViewBinder<T extends RoomVoiceChatFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source. The description names
        // both the field and the OnClick handler, so the error points at everything that depends
        // on the view. The same View instance is cast into the field and given the listener, so
        // both always refer to one widget.
        view = finder.findRequiredView(source, R.id.image_user_head, "field 'image_user_head' and method 'OnClick'");
        target.image_user_head = finder.castView(view, R.id.image_user_head, "field 'image_user_head'");
        view.setOnClickListener(new RoomVoiceChatClickListener(this, target));

        // Views without click handling are found and cast in one expression. castView checks the
        // view against the field's declared type and reports the description when it does not
        // match.
        target.image_emoji = finder.castView((View) finder.findRequiredView(source, R.id.image_emoji, "field 'image_emoji'"), R.id.image_emoji, "field 'image_emoji'");
        target.image_prop = finder.castView((View) finder.findRequiredView(source, R.id.image_prop, "field 'image_prop'"), R.id.image_prop, "field 'image_prop'");
        target.text_nick = finder.castView((View) finder.findRequiredView(source, R.id.text_nick, "field 'text_nick'"), R.id.text_nick, "field 'text_nick'");
        target.text_level = finder.castView((View) finder.findRequiredView(source, R.id.text_level, "field 'text_level'"), R.id.text_level, "field 'text_level'");
        target.text_topic = finder.castView((View) finder.findRequiredView(source, R.id.text_topic, "field 'text_topic'"), R.id.text_topic, "field 'text_topic'");
        target.flow_tag = finder.castView((View) finder.findRequiredView(source, R.id.flow_tag, "field 'flow_tag'"), R.id.flow_tag, "field 'flow_tag'");
        view = finder.findRequiredView(source, R.id.btn_mic, "field 'btn_mic' and method 'OnClick'");
        target.btn_mic = finder.castView(view, R.id.btn_mic, "field 'btn_mic'");
        view.setOnClickListener(new RoomVoiceChatClickListener2(this, target));

        target.text_host_leave = finder.castView((View) finder.findRequiredView(source, R.id.text_host_leave, "field 'text_host_leave'"), R.id.text_host_leave, "field 'text_host_leave'");
        view = finder.findRequiredView(source, R.id.btn_room_emoji, "field 'btn_room_emoji' and method 'OnClick'");
        target.btn_room_emoji = finder.castView(view, R.id.btn_room_emoji, "field 'btn_room_emoji'");
        view.setOnClickListener(new RoomVoiceChatClickListener3(this, target));

        target.layout_wave = finder.castView((View) finder.findRequiredView(source, R.id.layout_wave, "field 'layout_wave'"), R.id.layout_wave, "field 'layout_wave'");
        target.layout_poker = finder.castView((View) finder.findRequiredView(source, R.id.layout_poker, "field 'layout_poker'"), R.id.layout_poker, "field 'layout_poker'");
        // The eight seat containers are bound in order, seat_1 to seat_8. The fragment wraps them
        // in holders in that same order, so the ids and positions must stay paired.
        target.seat_1 = finder.castView((View) finder.findRequiredView(source, R.id.seat_1, "field 'seat_1'"), R.id.seat_1, "field 'seat_1'");
        target.seat_2 = finder.castView((View) finder.findRequiredView(source, R.id.seat_2, "field 'seat_2'"), R.id.seat_2, "field 'seat_2'");
        target.seat_3 = finder.castView((View) finder.findRequiredView(source, R.id.seat_3, "field 'seat_3'"), R.id.seat_3, "field 'seat_3'");
        target.seat_4 = finder.castView((View) finder.findRequiredView(source, R.id.seat_4, "field 'seat_4'"), R.id.seat_4, "field 'seat_4'");
        target.seat_5 = finder.castView((View) finder.findRequiredView(source, R.id.seat_5, "field 'seat_5'"), R.id.seat_5, "field 'seat_5'");
        target.seat_6 = finder.castView((View) finder.findRequiredView(source, R.id.seat_6, "field 'seat_6'"), R.id.seat_6, "field 'seat_6'");
        target.seat_7 = finder.castView((View) finder.findRequiredView(source, R.id.seat_7, "field 'seat_7'"), R.id.seat_7, "field 'seat_7'");
        target.seat_8 = finder.castView((View) finder.findRequiredView(source, R.id.seat_8, "field 'seat_8'"), R.id.seat_8, "field 'seat_8'");
        target.recyclerview_message = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_message, "field 'recyclerview_message'"), R.id.recyclerview_message, "field 'recyclerview_message'");
        target.frame_anim = finder.castView((View) finder.findRequiredView(source, R.id.frame_anim, "field 'frame_anim'"), R.id.frame_anim, "field 'frame_anim'");
        view = finder.findRequiredView(source, R.id.btn_gift, "field 'btn_gift' and method 'OnClick'");
        target.btn_gift = finder.castView(view, R.id.btn_gift, "field 'btn_gift'");
        view.setOnClickListener(new RoomVoiceChatClickListener4(this, target));

        // btn_room_chat has a click handler but no field. It is looked up only to attach the
        // listener, so unbind has nothing of it to clear.
        view = finder.findRequiredView(source, R.id.btn_room_chat, "method 'OnClick'");
        view.setOnClickListener(new RoomVoiceChatClickListener5(this, target));

    }

    /**
     * Clears every field that bind assigned. A field added to bind must also be nulled here.
     * btn_room_chat is missing from this list because it has no field.
     */
    @Override
    public void unbind(T target) {
        target.image_user_head = null;
        target.image_emoji = null;
        target.image_prop = null;
        target.text_nick = null;
        target.text_level = null;
        target.text_topic = null;
        target.flow_tag = null;
        target.btn_mic = null;
        target.text_host_leave = null;
        target.btn_room_emoji = null;
        target.layout_wave = null;
        target.layout_poker = null;
        target.seat_1 = null;
        target.seat_2 = null;
        target.seat_3 = null;
        target.seat_4 = null;
        target.seat_5 = null;
        target.seat_6 = null;
        target.seat_7 = null;
        target.seat_8 = null;
        target.recyclerview_message = null;
        target.frame_anim = null;
        target.btn_gift = null;
    }
}
