/*
 * Supplies one grid page of free emoji images, finding each one as a drawable named by the emoji's
 * code. Views are reused through a holder stored as the view's tag.
 */
package com.belnorex.haile19.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.bigemoji.FaceImgModel;

import java.util.ArrayList;
import java.util.List;

public class FreeEmojiGridAdapter extends BaseAdapter {

    /**
     * This empty list is replaced by the constructor argument.
     */
    private List<FaceImgModel> emojis = new ArrayList<>();
    private Context            context;

    @Override
    public Object getItem(int i) {
        return getEmoji(i);
    }

    public FreeEmojiGridAdapter(List<FaceImgModel> emojis, Context context) {
        this.emojis = emojis;
        this.context = context;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    public FaceImgModel getEmoji(int index) {
        return emojis.get(index);
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the position within this page's own list.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is inflated and the image found only for new rows; recycled rows already
        // carry their holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gv_free_emjoy, parent, false);
            FreeEmojiViewHolder _holder = new FreeEmojiViewHolder();
            _holder.image = (ImageView) convertView.findViewById(R.id.img_emjoy);
            convertView.setTag(_holder);
        }
        bindView((FreeEmojiViewHolder) convertView.getTag(), position);
        return convertView;
    }

    private void bindView(FreeEmojiViewHolder holder, int position) {
        FaceImgModel emoji = emojis.get(position);
        // getIdentifier returns 0 when no drawable has that name, so each code must match a
        // drawable resource name in this app's package.
        int resId = context.getResources().getIdentifier(emoji.getFaceImgCode(), "drawable", context.getPackageName());
        holder.image.setImageResource(resId);
    }

    private class FreeEmojiViewHolder {
        ImageView image;
    }
}
