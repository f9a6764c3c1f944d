/*
 * Binds a list of AdvertsModel entries to advert card rows and sends taps on a card or its install
 * button either to a web page or to a download. getView inflates app_advert_item once per recycled
 * row and caches its views in a ViewHolder stored as the row's tag. It then fills the images,
 * name, description and download count from the model at that position. Each bound card and
 * install view carries its model as its tag, and the adapter itself is their click listener, so
 * onClick reads the model back from the tapped view. Models with tag 2 open their link in a web
 * view, and all others start DownloadService.
 */
package com.belnorex.haile19.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.download.DownloadService;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.util.AppInfoUtil;
import com.belnorex.haile19.util.SkipUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvertAdapter extends BaseAdapter implements View.OnClickListener {

    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Shared across calls: getView reassigns it on every call, so it refers only to the holder of
     * the row currently being bound.
     */
    ViewHolder holder = null;
    /**
     * The constructor replaces this empty list with the caller's list reference, so getCount and
     * getView read the caller's list directly.
     */
    private List<AdvertsModel> adverts = new ArrayList<>();

    public AdvertAdapter(BaseActivity activity, List<AdvertsModel> adverts) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.adverts = adverts;
    }

    @Override
    public int getCount() {
        return adverts.size();
    }

    @Override
    public Object getItem(int position) {
        return adverts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change when items move in the list.
        return position;
    }

    /**
     * setBackground needs API 16, which this annotation declares for the method.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle; the holder set as the tag here is
        // what the else branch reads back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.app_advert_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.advert = (ImageView) convertView.findViewById(R.id.iv_advert);
            holder.cardView = (CardView) convertView.findViewById(R.id.cardView);
            holder.install = (TextView) convertView.findViewById(R.id.tv_install);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AdvertsModel model = adverts.get(position);
        // For adverts whose tag is not 2, the result of checkApp on the model picks the button
        // background: blue when it returns true, gray otherwise.
        if (model.getTag() != 2) {
            boolean isOpen = AppInfoUtil.getInstance().checkApp(model);
            holder.install.setText(isOpen ? "" : "");
            holder.install.setBackground(activity.getResources().getDrawable(isOpen ? R.drawable.btn_blue_shape : R.drawable.btn_gray_shape));
            holder.install.setClickable(isOpen);
            holder.cardView.setClickable(isOpen);
        } else {
            holder.install.setText("");
        }

        GlideImageUtil.setPhotoFast(activity, null, model.getImageUrl(), holder.advert, R.drawable.photo_default, R.drawable.img_default_loading);
        GlideImageUtil.setPhotoFast(activity, null, model.getIconUrl(), holder.icon, R.drawable.photo_default, R.drawable.img_default_loading);

        holder.name.setText(model.getAppName() + "");
        holder.desc.setText(model.getDesc());
        // The download count is wrapped in a font tag so that Html.fromHtml shows it in the
        // #01B8FC color.
        holder.number.setText(Html.fromHtml("<font color='#01B8FC'>" + model.getDownloads() + ""));

        // Tagging both views with the model lets onClick recover it without tracking positions.
        holder.cardView.setTag(model);
        holder.install.setTag(model);
        holder.cardView.setOnClickListener(this);
        holder.install.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardView:
            case R.id.tv_install:
                AdvertsModel model = (AdvertsModel) v.getTag();
                // A tapped view with no model tag is ignored.
                if (model != null) {
                    // Tag 2 is the same case that skips the checkApp styling in getView.
                    if (model.getTag() == 2) {
                        SkipUtil.goWebView(activity, model.getLinkUrl());
                    } else {
                        DownloadService.startDownload(model, activity);
                    }
                }
                break;
        }
    }

    private class ViewHolder {
        ImageView icon;
        ImageView advert;
        TextView name;
        TextView desc;
        TextView number;
        TextView install;
        CardView cardView;
    }

}
