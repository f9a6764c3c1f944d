/*
 * Feeds a grid of user cards from a list of UserModel and shows at most six of them. getCount caps
 * the number of visible cells. getView reuses recycled cells through a holder stored in the view
 * tag. bindView fills each cell with the nickname, a circular avatar loaded by Glide and a
 * verified badge. The list is kept by reference rather than copied, so changes made through
 * getUsers appear on the next refresh.
 */
package com.belnorex.haile19.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnorex.haile19.R;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class AttendGridAdapter extends BaseAdapter {
    private List<UserModel> users = new ArrayList<>();
    private Activity activity;
    //网格规定做多显示6个
    private int maxCount = 6;


    public AttendGridAdapter(List<UserModel> users, Activity activity) {
        this.users = users;
        this.activity = activity;
    }

    public List<UserModel> getUsers() {
        return users;
    }

    @Override
    public int getCount() {
        // Caps the cell count at maxCount: with 9 users the grid shows 6, and with 4 users it
        // shows 4.
        return users.size() > maxCount ? maxCount : users.size();
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    /**
     * Indexes the full list, not the capped view, so positions past 5 exist here but the grid
     * never asks for them.
     */
    public UserModel getUser(int postion) {
        return users.get(postion);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        AttendGridHolder holder = null;
        // Only a freshly inflated cell needs its child views looked up; storing the holder as the
        // tag lets recycled cells skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gv_attend, parent, false);
            holder = new AttendGridHolder();
            holder.headImage = (ImageView) view.findViewById(R.id.roundimg_headview_attend);
            holder.nickText = (TextView) view.findViewById(R.id.tv_nick_attend);
            holder.authIcon = (ImageView) view.findViewById(R.id.img_isauther);
            view.setTag(holder);
        }
        // Reading the tag again gives one holder reference for both the new path and the recycled
        // path.
        holder = (AttendGridHolder) view.getTag();
        bindView(holder, position);
        return view;
    }

    private void bindView(AttendGridHolder holder, int postion) {
        UserModel userModel = users.get(postion);

        holder.nickText.setText(userModel.getNick());
        //加载网络图片
        com.bumptech.glide.Glide.with(activity)
                .load(userModel.getFace())
                .centerCrop()
                .error(R.drawable.ic_gf_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{GlideCircleTransform.getInstance(activity)})
                .into(holder.headImage);
        // The badge is set both visible and gone, because a recycled cell may still show the
        // previous user's state.
        if (userModel.isReal()) {
            holder.authIcon.setVisibility(View.VISIBLE);
        } else {
            holder.authIcon.setVisibility(View.GONE);
        }
    }

    private class AttendGridHolder {
        ImageView headImage;
        TextView nickText;
        ImageView authIcon;
    }
}
