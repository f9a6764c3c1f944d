/*
 * Supplies one grid page of level-locked emojis, each cell showing the image, the name and the
 * level that unlocks it. Lock state 0 is drawn as locked, with the cover and the unlock level
 * visible. Other states hide both and use a different name color. Rows reuse views through a
 * holder kept in the view tag.
 */
package com.belnorex.haile19.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.bigemoji.FaceImgModel;

import java.util.ArrayList;
import java.util.List;

public class LevelEmojiGridAdapter extends BaseAdapter {

    /**
     * This empty list is replaced by the constructor argument.
     */
    private List<FaceImgModel> emojis = new ArrayList<>();
    private Context            context;

    @Override
    public Object getItem(int i) {
        return getEmoji(i);
    }

    public LevelEmojiGridAdapter(List<FaceImgModel> emojis, Context context) {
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
        // The item id is just the position within this page's list.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated and searched for their views; recycled rows reuse the holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gv_level_emjoy, parent, false);
            LevelEmojiViewHolder _holder = new LevelEmojiViewHolder();
            _holder.name = (TextView) convertView.findViewById(R.id.tv_gv);
            _holder.image = (ImageView) convertView.findViewById(R.id.img_emjoy);
            _holder.cover = (ImageView) convertView.findViewById(R.id.img_emjoy_cover);
            _holder.unlockLevel = (TextView) convertView.findViewById(R.id.tv_unlock_level);
            convertView.setTag(_holder);
        }
        bindView((LevelEmojiViewHolder) convertView.getTag(), position);
        return convertView;
    }

    private void bindView(LevelEmojiViewHolder holder, int position) {
        FaceImgModel emoji = emojis.get(position);
        holder.name.setText(emoji.getFaceImgName());
        // getIdentifier returns 0 when no drawable has that name, so each code must name a
        // drawable in this app's package.
        int resId = context.getResources().getIdentifier(emoji.getFaceImgCode(), "drawable", context.getPackageName());
        holder.image.setImageResource(resId);
        // The unlock level is followed by the level character, so a level of 10 shows as 10 with 级
        // after it.
        holder.unlockLevel.setText(emoji.getUnlockLevel() + "级");
        // Both branches set the cover, the level text and the name color, so a recycled view never
        // keeps the previous cell's locked or unlocked look.
        if (emoji.getLockState() == 0) {
            holder.cover.setVisibility(View.VISIBLE);
            holder.unlockLevel.setVisibility(View.VISIBLE);
            holder.name.setTextColor(context.getResources().getColor(R.color.white_two));
        } else {
            holder.cover.setVisibility(View.GONE);
            holder.unlockLevel.setVisibility(View.GONE);
            holder.name.setTextColor(context.getResources().getColor(R.color.text_defaul_75));
        }
    }

    private class LevelEmojiViewHolder {
        ImageView image;
        TextView  name;
        ImageView cover;
        TextView  unlockLevel;
    }
}
