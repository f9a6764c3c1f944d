/*
 * Connects the activity's layout views to its fields and attaches click handlers, following
 * ButterKnife's ViewBinder contract. bind looks up each required view by id in the source, casts
 * it to the field's type and stores it on the target. Clicks on the publish, back and location
 * views go to listener objects that are given both this binder and the target. unbind clears the
 * stored fields again.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;
import com.belnorex.haile19.view.RecyclerViewForScrollView;

public class DynamicEditActivity$$ViewBinder<T extends DynamicEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the
        // description string names the field in that error.
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        // The 'more' view is both stored as a field and given a click handler, so its description
        // names both uses.
        view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view.setOnClickListener(new DynamicEditPublishClickListener(this,target));
        view = finder.findRequiredView(source, R.id.et_post_content, "field 'etPostContent'");
        target.etPostContent = finder.castView(view, R.id.et_post_content, "field 'etPostContent'");
        view = finder.findRequiredView(source, R.id.gv_show_images_list, "field 'gvShowImagesList'");
        target.gvShowImagesList = finder.castView(view, R.id.gv_show_images_list, "field 'gvShowImagesList'");
        view = finder.findRequiredView(source, R.id.tv_locaition, "field 'tvLocaition'");
        target.tvLocaition = finder.castView(view, R.id.tv_locaition, "field 'tvLocaition'");
        view = finder.findRequiredView(source, R.id.tv_dynamic_text_length, "field 'tvDynamicTextLength'");
        target.tvDynamicTextLength = finder.castView(view, R.id.tv_dynamic_text_length, "field 'tvDynamicTextLength'");
        ((View) finder.findRequiredView(source, R.id.back, "method 'onClick'"))
                .setOnClickListener(new DynamicEditBackClickListener(this,target));
        ((View) finder.findRequiredView(source, R.id.layout_location, "method 'onClick'"))
                .setOnClickListener(new DynamicEditLocationClickListener(this,target));
    }

    /**
     * Only the six view fields are nulled here; the listeners set during bind stay attached to
     * their views.
     */
    @Override public void unbind(T target) {
        target.titleName = null;
        target.more = null;
        target.etPostContent = null;
        target.gvShowImagesList = null;
        target.tvLocaition = null;
        target.tvDynamicTextLength = null;
    }
}
