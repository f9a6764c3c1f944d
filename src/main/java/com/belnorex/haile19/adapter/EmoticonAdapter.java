/*
 * ArrayAdapter of emoticon names that inflates one grid cell per item and shows the drawable whose
 * resource name matches the item, looked up at run time in the app's own package.
 */
package com.belnorex.haile19.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.belnorex.haile19.R;

import java.util.List;

/**
 * Emoticon grid: each item is an emoticon name (such as "dd_3"), which is also the name of its
 * drawable and of its SmileUtils code constant.
 */
public class EmoticonAdapter extends ArrayAdapter<String> {

    public EmoticonAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given and inflates only on first use; the parent is
        // passed with attach false so its layout params apply without adding the view twice.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_gv_free_emjoy, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.img_emjoy);
        String name = getItem(position);
        // A name without a drawable gives 0, which clears the cell.
        int resId = getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        image.setImageResource(resId);
        return convertView;
    }
}
