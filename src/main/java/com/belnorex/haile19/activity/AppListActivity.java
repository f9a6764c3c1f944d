/*
 * Shows a screen of advertised apps: a scrolling image banner built from the banner ads and a list
 * built from the list ads, both read from AdvertUtil when the screen is created. All ads shown at
 * creation are reported together in one sendAdExport call. A key press does not leave the screen
 * directly. It shows the next stored popup ad, and the activity finishes only once no popup ads
 * remain.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.AdvertAdapter;
import com.belnorex.haile19.dialog.AdvertExitDialog;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.util.AdvertUtil;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.view.banner.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends BaseActivity {


    private SimpleImageBanner banner;
    private ListView listView;
    private TextView titleView;
    private ImageView backView;

    private List<AdvertsModel> bannerAds;
    private List<AdvertsModel> listAds;
    private List<AdvertsModel> popupAds;


    private AdvertAdapter listAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_app);

        initViews();
        initData();
    }

    private void initViews() {
        banner = (SimpleImageBanner) findViewById(R.id.banner);

        listView = (ListView) findViewById(R.id.lv_list);
        titleView = (TextView) findViewById(R.id.title_name);
        backView = (ImageView) findViewById(R.id.back);

        titleView.setText("精彩应用");
        backView.setVisibility(View.VISIBLE);

    }


    /**
     * 弹出弹窗广告
     */
    final void showPopupAd(){
        // The popup ads are stored as a JSON list in preferences. Each call reports and shows only
        // the first one, then writes the rest back. So with three stored ads, three calls drain
        // the list and the fourth call finishes the screen.
        String popupAdstr = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.POPUP_AD, "");
        popupAds = JsonUtil.Json2List(popupAdstr, AdvertsModel.class);

        if(popupAds != null && popupAds.size() != 0){

            List<AdvertsModel> mp = new ArrayList<>();
            mp.add(popupAds.get(0));
            AdvertUtil.getInstance().sendAdExport(this, mp);

            new AdvertExitDialog(this, popupAds.get(0), 0).showDialog();

            popupAds.remove(0);

            String popupAdJson = JsonUtil.Object2Json(popupAds);
            PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.POPUP_AD, popupAdJson);

        }else{
            finish();
        }
    }

    private void initData() {
        bannerAds = AdvertUtil.getInstance().getBannerAD();
        listAds = AdvertUtil.getInstance().getListAD();

        // mp gathers every ad shown on this screen, banner ads first and then list ads, so one
        // export report covers both.
        List<AdvertsModel> mp = new ArrayList<>();

        // With no banner ads the banner is hidden and nothing is added to mp.
        if(bannerAds == null || bannerAds.size() == 0){
            banner.setVisibility(View.GONE);
        }else{
            mp.addAll(bannerAds);
            List<String> imgUrls = new ArrayList<>();
            for (int i = 0; i < mp.size(); i++) {
                imgUrls.add(mp.get(i).getImageUrl());
            }
            //设置数据
            banner.setSource(imgUrls).startScroll();
            // Banner ads were added to mp first and the image URLs were read from mp in the same
            // order, so banner position i matches mp.get(i).
            banner.setOnItemClickL(new AppListBannerClickListener(this, mp));

        }

        // With no list ads the list view is left without an adapter.
        if(listAds == null || listAds.size() == 0){

        }else{

            mp.addAll(listAds);
            listAdapter = new AdvertAdapter(this, listAds);
            listView.setAdapter(listAdapter);
        }


        // The report is skipped when neither the banner nor the list had ads.
        if(mp.size() != 0){
            AdvertUtil.getInstance().sendAdExport(this, mp);
        }

        backView.setOnClickListener(new AppListRefreshClickListener(this));
    }


    /**
     * Every key, not just back, leads to showPopupAd. Returning false leaves the event unconsumed,
     * and BaseActivity's menu and back handling is not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        showPopupAd();

        return false;
    }
}
