/*
 * Shows an image message as a rounded picture and opens a full-screen preview when it is tapped.
 * fillContent parses the message body into an image object, loads its URL with Glide and stores
 * the object as a tag on the image container. onClick later reads that tag back and hands the URL
 * to the picture library's external preview.
 */
package com.belnorex.haile19.chat.bubble;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.entity.LocalMedia;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.room.group.GroupChatDo;
import com.belnorex.haile19.model.room.group.GroupChatImageDo;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.glide.GlideRoundTransform;

import java.util.ArrayList;

public class ImageMessageHolder extends ChatMessageHolder implements View.OnClickListener, View.OnLongClickListener {

    private ImageView      image;
    private RelativeLayout imageLayout;
    private String imgUrl;
    private BaseActivity activity;
    public ImageMessageHolder(GroupChatDo message, BaseActivity activity) {
        super(message, activity);
        this.activity = activity;
    }

    @Override
    protected void createContentView() {
        View view = inflater.inflate(R.layout.message_group_image, null);
        image = (ImageView) view.findViewById(R.id.message_group_image);
        imageLayout = (RelativeLayout) view.findViewById(R.id.layout_image);
        content.addView(view);
    }

    @Override
    protected void fillContent() {
        if (message != null) {
            // If parsing gives null, nothing is loaded and no listeners are set, so the tag that
            // onClick reads is only present once this step has succeeded.
            GroupChatImageDo gcid = JsonUtil.Json2T(message.getBody().toString(), GroupChatImageDo.class);
            if (gcid != null) {
                imgUrl = gcid.getImgUrl();
                // 以原始尺寸加载并裁成圆角
                Glide.with(activity).load(imgUrl).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new GlideRoundTransform(activity)})
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE).error(R.drawable.ic_gf_default_photo).into(image);
                imageLayout.setTag(R.id.image_tag, gcid);
                // The holder itself listens for clicks; its long-click handler returns true, so a
                // long press is consumed with no other action.
                imageLayout.setOnClickListener(this);
                imageLayout.setOnLongClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        GroupChatImageDo gcid = (GroupChatImageDo) view.getTag(R.id.image_tag);
        // The preview takes a list; a one-item list with start index 0 shows just this image.
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        // The remote image URL is passed as the media path.
        localMedia.setPath(gcid.getImgUrl());
        selectList.add(localMedia);
        com.luck.picture.lib.model.PictureConfig.getInstance().externalPicturePreview(activity, 0, selectList);
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }

}
