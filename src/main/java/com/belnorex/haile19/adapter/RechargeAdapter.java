/*
 * AdapterView adapter that shows each RechargeModel as an item_goldmoney row with its title and
 * its price in yuan. getView follows the view-holder pattern: a new row gets a ViewHolder stored
 * as its tag, a recycled row has it read back, and bindView then writes the texts.
 */
package com.belnorex.haile19.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.RechargeModel;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends BaseAdapter {
    List<RechargeModel> items = new ArrayList<>();

    /**
     * The list is kept as passed, replacing the empty default; a null list would make getCount
     * throw NullPointerException.
     */
    public RechargeAdapter(List<RechargeModel> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecharge(position);
    }

    public RechargeModel getRecharge(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder = null;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goldmoney, parent, false);
            holder = new ViewHolder();
            holder.goldView = (TextView) view.findViewById(R.id.tv_gold);
            holder.moneyView = (TextView) view.findViewById(R.id.tv_money);
            view.setTag(holder);
        } else {
            view = convertView;
        }
        // holder is still null only for a recycled convertView, whose tag was set when it was
        // first inflated.
        if (holder == null) holder = (ViewHolder) view.getTag();
        bindView(holder, position);
        return view;
    }

    private void bindView(ViewHolder holder, int position) {
        RechargeModel recharge = items.get(position);
        holder.goldView.setText(recharge.getTitle());
        holder.moneyView.setText(recharge.getPrice() + "元");
    }

    private class ViewHolder {
        TextView goldView;
        TextView moneyView;
    }
}
