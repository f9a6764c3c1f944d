/*
 * Builds one image view per tag for the room's tag FlowLayout. Each view is inflated against the
 * fragment's flow_tag container without being attached to it. The bitmap load of the tag's image
 * URL is handed to Glide with a TagImageTarget, which sizes the view.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.TagModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class TagFlowAdapter extends TagAdapter<TagModel> {
    final RoomVoiceChatFragment fragment;

    TagFlowAdapter(RoomVoiceChatFragment fragment, List data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagModel model) {
        ImageView view = (ImageView) LayoutInflater.from(fragment.roomActivity)
                .inflate(R.layout.include_tag_image, fragment.flow_tag, false);
        TagImageTarget target = new TagImageTarget(this, view, model);
        com.bumptech.glide.Glide.with(fragment.roomActivity).load(model.getImageUrl()).asBitmap().into(target);
        return view;
    }
}
