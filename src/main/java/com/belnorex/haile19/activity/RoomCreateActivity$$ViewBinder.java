/*
 * Binds RoomCreateActivity's name field, counter text and tag layout from the source by required
 * id, and gives the back, create and random-name buttons listeners that hold the binder and the
 * target. unbind nulls the three fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RoomCreateActivity$$ViewBinder<T extends com.belnorex.haile19.activity.RoomCreateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ed_room_name, "field 'ed_room_name'");
        target.ed_room_name = finder.castView(view, R.id.ed_room_name, "field 'ed_room_name'");
        view = finder.findRequiredView(source, R.id.num_room_name, "field 'num_room_name'");
        target.num_room_name = finder.castView(view, R.id.num_room_name, "field 'num_room_name'");
        view = finder.findRequiredView(source, R.id.tag_view, "field 'tag_view'");
        target.tag_view = finder.castView(view, R.id.tag_view, "field 'tag_view'");
        // These three buttons have no field, only a listener.
        view = finder.findRequiredView(source, R.id.back, "method 'Click'");
        view.setOnClickListener(new RoomCreateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_create, "method 'Click'");
        view.setOnClickListener(new RoomCreateClickListenerB(this, target));
        view = finder.findRequiredView(source, R.id.btn_random_name, "method 'Click'");
        view.setOnClickListener(new RoomCreateClickListenerC(this, target));
    }

    ;

    @Override
    public void unbind(T target) {
        // The listeners set in bind are left in place.
        target.ed_room_name = null;
        target.num_room_name = null;
        target.tag_view = null;
    }
}
