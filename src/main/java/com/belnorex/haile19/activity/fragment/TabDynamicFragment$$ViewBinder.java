/*
 * Binds the fragment's title-bar views: each id is looked up in the source, cast, and stored in
 * the matching field of the target. The three clickable views (more, layout_title_middle,
 * text_attend) also get click listeners that hold both this binder and the target. unbind clears
 * the same six fields, so bind must run before the fields are read, and nothing should touch them
 * after unbind.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class TabDynamicFragment$$ViewBinder<T extends TabDynamicFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent, so every id listed
   * here must exist in the inflated layout. One local `view` is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onclick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new DynamicClickListener(this,target));
    view = finder.findRequiredView(source, R.id.layout_title_middle, "field 'layout_title_middle' and method 'onclick'");
    target.layout_title_middle = finder.castView(view, R.id.layout_title_middle, "field 'layout_title_middle'");
    view.setOnClickListener(new DynamicSecondClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_tab_home_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_tab_home_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.main_title_arrow, "field 'main_title_arrow'");
    target.main_title_arrow = finder.castView(view, R.id.main_title_arrow, "field 'main_title_arrow'");
    view = finder.findRequiredView(source, R.id.text_attend, "field 'text_attend' and method 'onclick'");
    target.text_attend = finder.castView(view, R.id.text_attend, "field 'text_attend'");
    view.setOnClickListener(new DynamicThirdClickListener(this,target));
    view = finder.findRequiredView(source, R.id.viewpager_dynamic, "field 'viewpager_dynamic'");
    target.viewpager_dynamic = finder.castView(view, R.id.viewpager_dynamic, "field 'viewpager_dynamic'");
  }

  /**
   * Clears exactly the six fields that bind sets. A field added to bind needs a matching null
   * here.
   */
  @Override public void unbind(T target) {
    target.more = null;
    target.layout_title_middle = null;
    target.titleTv = null;
    target.main_title_arrow = null;
    target.text_attend = null;
    target.viewpager_dynamic = null;
  }
}
