/*
 * Binds DynamicModel items into item_dynamic list rows, delegating each row to a DynamicViewHolder
 * kept on the row's root layout and passing it the adapter's mode on every bind.
 */
package com.belnorex.haile19.adapter.base;

import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.DynamicFragment;
import com.belnorex.haile19.model.dynamic.DynamicModel;

public class DynamicAdapter extends BGAAdapterViewAdapter<DynamicModel> {
	private DynamicFragment fragment;
	private OnDynamicAdapterListener listener;
	private int mode;
	private ListView listView;
	public interface OnDynamicAdapterListener {

	}

	public void setListener(OnDynamicAdapterListener listener) {
		this.listener = listener;
	}

	public DynamicAdapter(int mode, DynamicFragment fragment, ListView listView) {
		super(fragment.getActivity(), R.layout.item_dynamic);
		this.fragment = fragment;
		this.mode = mode;
		this.listView = listView;
	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, DynamicModel dynamic) {
		RelativeLayout rootLayout = (RelativeLayout) helper.getView(R.id.layout_item_dynamic);
		// A holder is created only the first time a row view is bound; later binds of the same
		// recycled view get it back from the image_tag tag set below.
		DynamicViewHolder holder = (DynamicViewHolder) rootLayout.getTag(R.id.image_tag);
		if (holder == null) {
			holder = new DynamicViewHolder((BaseActivity) fragment.getActivity(), rootLayout,fragment);
		}
		// The holder's dynamic, position and mode must all be set before bindData, which reads all
		// three.
		holder.setDynamic(dynamic);
		holder.setPosition(position);
		holder.setMode(mode);
		holder.bindData();
		rootLayout.setTag(R.id.image_tag, holder);
	}
}
