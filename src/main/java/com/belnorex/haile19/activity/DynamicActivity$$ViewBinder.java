/*
 * Connects a DynamicActivity to its layout. bind stores the title, the more button, the two tab
 * labels and their indicators, and the ViewPager in target fields. Click listeners on more, back,
 * tab_1 and tab_2 all forward to target.onclick, and the pager forwards page selection to
 * target.onPageSelected. unbind clears the seven stored fields.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class DynamicActivity$$ViewBinder<T extends DynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.title_name = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onclick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.text_1 = finder.castView(finder.findRequiredView(source, R.id.text_1, "field 'text_1'"), R.id.text_1, "field 'text_1'");
    target.view_1 = finder.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.text_2 = finder.castView(finder.findRequiredView(source, R.id.text_2, "field 'text_2'"), R.id.text_2, "field 'text_2'");
    target.view_2 = finder.findRequiredView(source, R.id.view_2, "field 'view_2'");
    // The viewpager lookup both fills the field and receives the page listener below.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager' and method 'onPageSelected'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    ((android.support.v4.view.ViewPager) view).setOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
      // Scroll-state and scroll-offset events are ignored; only a completed page selection reaches
      // the activity.
      @Override public void onPageScrollStateChanged(int p0) {
      }
      @Override public void onPageScrolled(int p0, float p1, int p2) {
      }
      @Override public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }
    });
    // back, tab_1 and tab_2 are looked up only to attach listeners, so no fields hold them and
    // unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_1, "method 'onclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_2, "method 'onclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.more = null;
    target.text_1 = null;
    target.view_1 = null;
    target.text_2 = null;
    target.view_2 = null;
    target.viewpager = null;
  }
}
