/*
 * Binds the nearby users screen's list, refresh layout, title and more button onto the target
 * activity. It also attaches click listeners to the more view and the back view. Each lookup is
 * required, so a missing id fails binding with the quoted description. unbind clears only the four
 * view fields.
 */
package com.belnorex.haile19.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belnorex.haile19.R;

public class IntraCityActivity$$ViewBinder<T extends IntraCityActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recyclerview_intra_city, "field 'recyclerview_intra_city'");
		target.recyclerview_intra_city = finder.castView(view, R.id.recyclerview_intra_city, "field 'recyclerview_intra_city'");
		view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
		target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
		view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
		target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
		// more is both a bound field and a click target, so the listener goes onto the same view
		// after the cast.
		view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'Onclick'");
		target.more = finder.castView(view, R.id.more, "field 'more'");
		view.setOnClickListener(new IntraCityClickListener(this, target));
		view = finder.findRequiredView(source, R.id.back, "method 'Onclick'");
		view.setOnClickListener(new IntraCityClickListener2(this, target));
	}

	@Override
	public void unbind(T target) {
		target.recyclerview_intra_city = null;
		target.recyclerview_refresh = null;
		target.title_name = null;
		target.more = null;
	}
}
