/*
 * Binds the level detail screen's title, headline, two content texts, cover image and upgrade
 * button onto the target activity. It also attaches click listeners to the upgrade button and the
 * back view. Each lookup is required, so a layout missing any id fails binding with the quoted
 * description. unbind clears only the six view fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class LevelTypeActivity$$ViewBinder<T extends LevelTypeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
		target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
		view = finder.findRequiredView(source, R.id.tv_second_headline, "field 'secondHeadline'");
		target.secondHeadline = finder.castView(view, R.id.tv_second_headline, "field 'secondHeadline'");
		view = finder.findRequiredView(source, R.id.tv_nor_content, "field 'norContent'");
		target.norContent = finder.castView(view, R.id.tv_nor_content, "field 'norContent'");
		view = finder.findRequiredView(source, R.id.tv_color_content, "field 'colorContent'");
		target.colorContent = finder.castView(view, R.id.tv_color_content, "field 'colorContent'");
		view = finder.findRequiredView(source, R.id.img_level_type_cover, "field 'coverImg'");
		target.coverImg = finder.castView(view, R.id.img_level_type_cover, "field 'coverImg'");
		// The upgrade button is both a bound field and a click target, so the listener goes onto
		// the same view after the cast.
		view = finder.findRequiredView(source, R.id.tv_toup_mylevel, "field 'tv_toup_mylevel' and method 'Click'");
		target.tv_toup_mylevel = finder.castView(view, R.id.tv_toup_mylevel, "field 'tv_toup_mylevel'");
		view.setOnClickListener(new LevelTypeClickListener(this, target));
		view = finder.findRequiredView(source, R.id.back, "method 'Click'");
		view.setOnClickListener(new LevelTypeClickListener2(this, target));
	}

	@Override
	public void unbind(T target) {
		target.title_name = null;
		target.secondHeadline = null;
		target.norContent = null;
		target.colorContent = null;
		target.coverImg = null;
		target.tv_toup_mylevel = null;
	}
}
