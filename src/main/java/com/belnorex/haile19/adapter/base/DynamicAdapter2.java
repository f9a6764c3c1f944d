/*
 * Keeps the feed's dynamics in a list and binds each into an ALLViewHolder, handing the holder the
 * fragment, its activity, the voice-play listener and the current adverts. setData, addMoreData,
 * clear and removeItem change the list and send the matching RecyclerView notifications, while
 * setAdverts rebinds every row. For video playback, the visibility calculator asks getListItem and
 * listItemSize, which read the XCRecyclerView itself rather than this list.
 */
package com.belnorex.haile19.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.NewDynamicFragment;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.view.listplay.ALLViewHolder;
import com.belnorex.haile19.view.listplay.XCRecyclerView;
import com.waynell.videolist.visibility.items.ItemsProvider;
import com.waynell.videolist.visibility.items.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The dynamics feed: one ALLViewHolder row a dynamic (picture and text, voice or video), with
 * feed adverts shown on some rows. As an ItemsProvider it tells the video list calculator which
 * row at a list position can play; list positions count the list's header views.
 */
public class DynamicAdapter2 extends RecyclerView.Adapter<ALLViewHolder> implements ItemsProvider {

    /**
     * The feed's host: plays the voice of the dynamic at a position, with the row's play icon.
     */
    public interface FeedAdapterListener {
        void playVoice(ImageView ivVoicePlay, int position);
    }

    private final XCRecyclerView recyclerView;
    private final NewDynamicFragment fragment;
    /**
     * When the constructor is given a list, this same list object is held and changed by setData,
     * addMoreData, clear and removeItem; only a null argument gets a fresh list.
     */
    private final List<DynamicModel> items;
    /**
     * Stays null until setAdverts is called, and is passed to every bind as it is.
     */
    private List<AdvertsModel> adverts;
    private FeedAdapterListener feedAdapterListener;

    public DynamicAdapter2(XCRecyclerView recyclerView, List<DynamicModel> items, NewDynamicFragment fragment) {
        this.recyclerView = recyclerView;
        this.items = items != null ? items : new ArrayList<DynamicModel>();
        this.fragment = fragment;
    }

    public void setFeedAdapterListener(FeedAdapterListener listener) {
        this.feedAdapterListener = listener;
    }

    public void setAdverts(List<AdvertsModel> adverts) {
        this.adverts = adverts;
        notifyDataSetChanged();
    }

    public DynamicModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<DynamicModel> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page and notifies only the new range: with 10 items and 5 more, positions 10 to 14
     * are inserted.
     */
    public void addMoreData(List<DynamicModel> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Rows below keep the position they were bound with until rebound.
        notifyItemRangeChanged(position, items.size() - position);
    }

    @Override
    public ALLViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ALLViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(ALLViewHolder holder, int position) {
        // Casts the fragment's activity to BaseActivity, so the fragment must be attached to one
        // whenever rows bind.
        holder.bind(position, items.get(position), fragment, (BaseActivity) fragment.getActivity(),
                feedAdapterListener, adverts);
    }

    @Override
    public ListItem getListItem(int position) {
        // Looks up by layout position in the list, header rows included. A row that is not laid
        // out, or one whose holder is not a ListItem, gives null.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof ListItem ? (ListItem) holder : null;
    }

    @Override
    public int listItemSize() {
        // Counts the items of the adapter the list actually shows, which can include header views,
        // and gives 0 when the list has no adapter.
        RecyclerView.Adapter shown = recyclerView.getAdapter();
        return shown != null ? shown.getItemCount() : 0;
    }
}
