/*
 * Routes a click on a banner slide to the advert at the same position in the list given at
 * construction, and either opens that advert's link in a web view or starts its download through
 * DownloadService.
 */
package com.belnorex.haile19.activity;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.belnorex.haile19.download.DownloadService;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.util.SkipUtil;

import java.util.List;

class AppListBannerClickListener implements BaseBanner.OnItemClickL {
    final AppListActivity activity;
    final List advertList;

    AppListBannerClickListener(AppListActivity applistactivity, List list) {
        activity = applistactivity;
        advertList = list;
    }

    // tag 2 opens the link in a web view, anything else is downloaded
    @Override
    public void onItemClick(int i) {
        // The slide position is used as an index into advertList without a bounds check, so the
        // list must hold an entry for every slide the banner shows.
        if (((AdvertsModel) advertList.get(i)).getTag() == 2) {
            SkipUtil.goWebView(activity, ((AdvertsModel) advertList.get(i)).getLinkUrl());
        } else {
            DownloadService.startDownload((AdvertsModel) advertList.get(i), activity);
        }
    }
}
