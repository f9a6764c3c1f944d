/*
 * Handles a tap on a feed advert. It either opens the advert's link in the app's web view or
 * starts the download of its app, chosen by isOpen when the listener is made.
 */
package com.belnorex.haile19.view.listplay;

import android.view.View;

import com.belnorex.haile19.download.DownloadService;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.util.SkipUtil;

/**
 * A tap on a feed advert (the card or its button): an "open" advert shows its link in the web
 * view, any other starts the download of its app.
 */
class AdClickListener implements View.OnClickListener {
    final ALLViewHolder holder;
    final boolean isOpen;
    final AdvertsModel advert;

    AdClickListener(ALLViewHolder holder, boolean isOpen, AdvertsModel advert) {
        this.holder = holder;
        this.isOpen = isOpen;
        this.advert = advert;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the holder has no activity to start from.
        if (holder.activity == null) {
            return;
        }
        if (isOpen) {
            SkipUtil.goWebView(holder.activity, advert.getLinkUrl());
        } else {
            DownloadService.startDownload(advert, holder.activity);
        }
    }
}
