/*
 * Wires RoomActivity's bound views: each id is looked up in the source as a required view, cast to
 * the field's type and stored on the target. Three ids also get click listeners that hold the
 * binder and the target. unbind nulls the seven fields again, so those fields are only usable
 * between bind and unbind.
 */
package com.belnorex.haile19.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;
import com.belnorex.haile19.view.circlemenu.ArcMenu;

public class RoomActivity$$ViewBinder<T extends com.belnorex.haile19.activity.RoomActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.text_room_info, "field 'text_room_info'");
        target.text_room_info = finder.castView(view, R.id.text_room_info, "field 'text_room_info'");
        // The atmosphere button is both a field and a click target, so the same view is stored and
        // then given a listener.
        view = finder.findRequiredView(source, R.id.btn_atmosphere, "field 'btnAtmosphere' and method 'onClick'");
        target.btnAtmosphere = finder.castView(view, R.id.btn_atmosphere, "field 'btnAtmosphere'");
        view.setOnClickListener(new RoomActionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.bg_atmosphere, "field 'bgAtmosphere'");
        // No cast is needed because bgAtmosphere is declared as a plain View.
        target.bgAtmosphere = view;
        view = finder.findRequiredView(source, R.id.arc_menu_atmosphere, "field 'arcMenuAtmosphere'");
        target.arcMenuAtmosphere = finder.castView(view, R.id.arc_menu_atmosphere, "field 'arcMenuAtmosphere'");
        // Back and more have no field, only a listener.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new RoomSecondaryClickListener(this, target));
        view = finder.findRequiredView(source, R.id.more, "method 'onClick'");
        view.setOnClickListener(new RoomTertiaryClickListener(this, target));
    }

    ;

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on their views.
        target.viewPager = null;
        target.title_name = null;
        target.ivImage = null;
        target.text_room_info = null;
        target.btnAtmosphere = null;
        target.bgAtmosphere = null;
        target.arcMenuAtmosphere = null;
    }
}
