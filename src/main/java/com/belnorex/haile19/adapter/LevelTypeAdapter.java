/*
 * Keeps its own copy of the level privilege list and renders each entry into an item_level_type
 * row. Callers replace the rows with setLevelTypes, which copies the new list and redraws
 * everything, and read an entry back by position with getLevelType. Row taps go to the listener
 * set by setListener. The listener is looked up at tap time, so it may be set before or after
 * binding.
 */
package com.belnorex.haile19.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.level.LevelTypeModel;
import com.belnorex.haile19.util.glide.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The level privileges on the my-level screen: icon, name, subtitle and whether the user holds it.
 */
public class LevelTypeAdapter extends RecyclerView.Adapter<LevelTypeAdapter.ViewHolder> {

    /**
     * Reports a tap on a row with the tapped view and the adapter position the row was bound with.
     */
    public interface LevelTypeItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    /**
     * Copied from the caller, so later changes to the caller's list do not show until
     * setLevelTypes is called; a null list leaves it empty.
     */
    private final List<LevelTypeModel> levelTypes = new ArrayList<LevelTypeModel>();
    private LevelTypeItemClickListener listener;

    public LevelTypeAdapter(List<LevelTypeModel> levelTypes, Context context) {
        this.context = context;
        if (levelTypes != null) {
            this.levelTypes.addAll(levelTypes);
        }
    }

    public void setListener(LevelTypeItemClickListener listener) {
        this.listener = listener;
    }

    public void setLevelTypes(List<LevelTypeModel> levelTypes) {
        this.levelTypes.clear();
        if (levelTypes != null) {
            this.levelTypes.addAll(levelTypes);
        }
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount()-1, as List.get
     * does.
     */
    public LevelTypeModel getLevelType(int position) {
        return levelTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return levelTypes.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LevelTypeModel levelType = levelTypes.get(position);
        GlideImageUtil.setPhotoFast(context, null, levelType.getImgUrl(), holder.icon, R.drawable.ic_gf_default_photo);
        holder.name.setText(levelType.getName());
        holder.desc.setText(levelType.getSecondHeadName());
        // Only hold 1 counts as held; any other value shows "未获得".
        holder.hold.setText(levelType.getHold() == 1 ? "已获得" : "未获得");
        // A new click listener replaces the old one on each bind, so a recycled row reports the
        // position of its latest binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView desc;
        final TextView hold;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_level_type);
            name = (TextView) itemView.findViewById(R.id.tv_level_type_name);
            desc = (TextView) itemView.findViewById(R.id.tv_level_type_desc);
            hold = (TextView) itemView.findViewById(R.id.tv_level_type_hold);
        }
    }
}
