/*
 * Lists FeatureTagDO tags for an AdapterView. Each tag is inflated from tag_item and shows its
 * name on a background that cycles through five colour drawables. Tags only accumulate, through
 * addTags, which then notifies the view.
 */
package com.belnorex.haile19.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.FeatureTagDO;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter {
	private final List<FeatureTagDO> tags;
	private final Context context;
	//颜色背景
	private ArrayList<Integer> colorBgs = new ArrayList<>();

	public TagAdapter(Context context) {
		this.context = context;
		tags = new ArrayList<>();
		// The order matters: position modulo 5 picks from this list, e.g. position 7 gets
		// color_bg3.
		colorBgs.add(R.drawable.color_bg1);
		colorBgs.add(R.drawable.color_bg2);
		colorBgs.add(R.drawable.color_bg3);
		colorBgs.add(R.drawable.color_bg4);
		colorBgs.add(R.drawable.color_bg5);
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return getTag(position);
	}

	public FeatureTagDO getTag(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh tag_item view is inflated without a parent on every call.
		convertView = LayoutInflater.from(context).inflate(R.layout.tag_item, null);
		TextView tag = (TextView) convertView.findViewById(R.id.tv_tag);
		tag.setBackgroundResource(colorBgs.get(position%5));
		tag.setText(tags.get(position).getTagName());
		return convertView;
	}

	public void addTags(List<FeatureTagDO> tags) {
		// Appends rather than replaces; a null list makes addAll throw.
		this.tags.addAll(tags);
		notifyDataSetChanged();
	}
}
