/*
 * Binds one page of gifts into grid cells inflated from item_gift_grid, each showing the gift's
 * image, name and gold price. Both public constructors turn a popup and page number into the
 * full-list index of the page's first cell, so the listener and the selection mark use indexes
 * across all pages. The list passed in holds only this page's gifts, and positions index into it
 * directly. Each adapter keeps its own selectedIndex.
 */
package com.belnorex.haile19.view.gift.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.GiftModel;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.view.gift.GiftPopupWindow;

import java.util.List;

/**
 * One page of a gift popup: a grid cell a gift with its picture, name and price. A tap marks the
 * cell and tells the listener the gift's index in the popup's full gift list
 * (page × cells a page + cell).
 */
public class GiftGridAdapter extends BaseAdapter {

    /** Told which gift was tapped: its index in the full list and the tapped cell. */
    public interface GiftItemListener {
        void onGiftClick(int pos, View v);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#33FFFFFF");

    private final List<GiftModel> gifts;
    private final BaseActivity activity;
    private final int firstIndex;
    private final GiftItemListener listener;
    /**
     * Full-list index of the marked cell; -1 matches no cell while page numbers are not negative.
     */
    private int selectedIndex = -1;

    /** A page of the one-to-one chat and call gift popup. */
    public GiftGridAdapter(List<GiftModel> gifts, GiftPopupWindow popup, int page, GiftItemListener listener) {
        // With 4 columns and 2 rows, page 2 gives 2 × 4 × 2 = 16 as the first index.
        this(gifts, popup.getActivity(), page * popup.getColumns() * popup.getRows(), listener);
    }

    /** A page of the room gift popup. */
    public GiftGridAdapter(List<GiftModel> gifts, com.belnorex.haile19.view.gift2.GiftPopupWindow popup, int page,
                           GiftItemListener listener) {
        // Same calculation for the other GiftPopupWindow type.
        this(gifts, popup.getActivity(), page * popup.getColumns() * popup.getRows(), listener);
    }

    private GiftGridAdapter(List<GiftModel> gifts, BaseActivity activity, int firstIndex, GiftItemListener listener) {
        this.gifts = gifts;
        this.activity = activity;
        this.firstIndex = firstIndex;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public GiftModel getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell caches its child views in a ViewHolder tag; recycled cells reuse it instead
        // of looking them up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_gift_grid, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_gift);
            holder.name = (TextView) convertView.findViewById(R.id.tv_gift_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_gift_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GiftModel gift = gifts.get(position);
        GlideImageUtil.setPhotoFast(activity, null, gift.getImgUrl(), holder.image, R.drawable.ic_gf_default_photo);
        holder.name.setText(gift.getName());
        holder.price.setText(gift.getGold() + "金币");
        // firstIndex 16 and position 3 give index 19.
        final int index = firstIndex + position;
        // Set on every bind because a recycled cell may still carry the mark of another gift.
        convertView.setBackgroundColor(index == selectedIndex ? SELECTED_COLOR : Color.TRANSPARENT);
        // Replaced on each bind, so a recycled cell reports the gift it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = index;
                // Only the tapped cell is recoloured at once; other cells take their colour from
                // selectedIndex when getView next binds them.
                v.setBackgroundColor(SELECTED_COLOR);
                if (listener != null) {
                    listener.onGiftClick(index, v);
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView image;
        TextView name;
        TextView price;
    }
}
