/*
 * Looks up each view of the integral record screen in the source and stores it on the target
 * activity's fields. It then attaches click listeners to the selector text, the back view and the
 * five filter entries. Every lookup is required, so a layout lacking any of these ids fails
 * binding, with the quoted description naming the field or method involved. unbind only clears the
 * field references, and the listeners stay on the views.
 */
package com.belnorex.haile19.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belnorex.haile19.R;

public class IntegralRecordActivity$$ViewBinder<T extends IntegralRecordActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
		target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
		view = finder.findRequiredView(source, R.id.recyclerview_list, "field 'recyclerview'");
		target.recyclerview = finder.castView(view, R.id.recyclerview_list, "field 'recyclerview'");
		view = finder.findRequiredView(source, R.id.img_showmenu, "field 'menuLogo'");
		target.menuLogo = finder.castView(view, R.id.img_showmenu, "field 'menuLogo'");
		// shadow is declared as a plain View, so the found view is stored without a cast.
		view = finder.findRequiredView(source, R.id.view_shadow, "field 'shadow'");
		target.shadow = view;
		view = finder.findRequiredView(source, R.id.title_name, "field 'titleTv'");
		target.titleTv = finder.castView(view, R.id.title_name, "field 'titleTv'");
		// The selector view is both a bound field and a click target, so its description names
		// both, and the listener goes onto the same view after the cast.
		view = finder.findRequiredView(source, R.id.tv_check_selector_type, "field 'selectorTv' and method 'Click'");
		target.selectorTv = finder.castView(view, R.id.tv_check_selector_type, "field 'selectorTv'");
		view.setOnClickListener(new IntegralRecordClickListener(this, target));
		view = finder.findRequiredView(source, R.id.ll_other_type, "field 'otherLl'");
		target.otherLl = finder.castView(view, R.id.ll_other_type, "field 'otherLl'");
		// The back view and the filter entries are not kept in fields; the local view is reused
		// only to attach each listener, built from this binder and the target.
		view = finder.findRequiredView(source, R.id.back, "method 'Click'");
		view.setOnClickListener(new IntegralRecordClickListener2(this, target));
		view = finder.findRequiredView(source, R.id.tv_all_integral_record, "method 'Click'");
		view.setOnClickListener(new IntegralRecordClickListener22(this, target));
		view = finder.findRequiredView(source, R.id.tv_tixian, "method 'Click'");
		view.setOnClickListener(new IntegralRecordClickListener3(this, target));
		view = finder.findRequiredView(source, R.id.tv_dianhua, "method 'Click'");
		view.setOnClickListener(new IntegralRecordClickListener4(this, target));
		view = finder.findRequiredView(source, R.id.tv_gift, "method 'Click'");
		view.setOnClickListener(new IntegralRecordClickListener5(this, target));
		view = finder.findRequiredView(source, R.id.tv_chat, "method 'Click'");
		view.setOnClickListener(new IntegralRecordClickListener6(this, target));
	}

	@Override
	public void unbind(T target) {
		// Nulling these fields drops the activity's references to its views, one for each field
		// set in bind.
		target.recyclerview_refresh = null;
		target.recyclerview = null;
		target.menuLogo = null;
		target.shadow = null;
		target.titleTv = null;
		target.selectorTv = null;
		target.otherLl = null;
	}
}
