/*
 * Lists VIP price plans in a RecyclerView and tracks one selected plan. onBindViewHolder fills
 * each card with an icon, title, description, current price and struck-through original price, and
 * draws the selected background on the chosen position. It attaches a VipPriceClickListener only
 * when a listener is set. The selection is only stored here; the caller decides when to change it
 * and when to refresh.
 */
package com.belnorex.haile19.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.vip.VipPriceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP价格适配器
 */
public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {
    Context context;
    List<VipPriceModel> items = new ArrayList<>();
    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    public VipPriceAdapter(List<VipPriceModel> items, Context ctx) {
        // The given list replaces the initial empty one and is kept by reference, so it is shared
        // with the caller.
        this.items = items;
        this.context = ctx;
    }

    OnItemClickListener listener;

    public void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * 设置默认选择项
     *
     * @param position 下标
     */
    public void setSelectedPosition(int position) {
        // Only stores the position; cards change background when they are next bound, so call
        // notifyDataSetChanged after changing it on a list already shown.
        selectedPosition = position;
    }

    /**
     * Returns null while nothing is selected; otherwise the stored position must lie inside the
     * list.
     */
    public VipPriceModel getSelectedItem() {
        if (selectedPosition != -1) {
            return items.get(selectedPosition);
        } else {
            return null;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_price, parent, false));
        return vh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        VipPriceModel item = items.get(i);
        com.bumptech.glide.Glide.with(context).load(item.getIcon()).into(viewHolder.icon);
        viewHolder.title.setText(item.getTitle());
        viewHolder.desc.setText(item.getDesc());
        viewHolder.oldPrice.setText(item.getInitPrice() + "元");
        // setFlags replaces all of the paint's flags with strike-through plus anti-aliasing.
        viewHolder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.nowPrice.setText(item.getPrice() + "元");
        // The original price line is hidden when getInitPrice equals getPresented: an initial
        // price of 30 with a presented value of 30 hides it.
        if (item.getInitPrice() == item.getPresented()) {
            viewHolder.oldPrice.setVisibility(View.GONE);
        } else {
            viewHolder.oldPrice.setVisibility(View.VISIBLE);
        }
        if (selectedPosition == i) {
            //设置选中项背景
            viewHolder.container.setBackgroundResource(R.drawable.vip_item_selected_bg);
        } else {
            //设置默认项背景
            viewHolder.container.setBackgroundResource(R.drawable.vip_item_bg);
        }
        // The click handler is attached only when a listener exists at bind time, so rows bound
        // before setListener stay without one until they are rebound.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new VipPriceClickListener(this, viewHolder, i));
        }
    }

    /**
     * Clears and refills the list held in items; after construction that is the caller's list, so
     * the caller sees the change too.
     */
    public void setItems(List<VipPriceModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Looks up the card's views once per holder, so binding only sets their contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView desc;
        TextView oldPrice;
        TextView nowPrice;
        RelativeLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.vip_icon);
            title = (TextView) itemView.findViewById(R.id.vip_price_title);
            desc = (TextView) itemView.findViewById(R.id.vip_price_mouth);
            oldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);
            nowPrice = (TextView) itemView.findViewById(R.id.tv_now_price);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_vip_item);
        }
    }

    /**
     * Receives the clicked card's view and the position captured when the card was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int i);
    }

}
