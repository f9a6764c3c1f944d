/*
 * Fetches the gift catalogue and caches the raw JSON under SpKey.GIFT_LIST whenever it parses to a
 * list, then reports to whichever caller built it. The three constructors decide the receiver: a
 * chat GiftPopupWindow, a room gift2 popup, or an activity. Among activities only GiftActivity and
 * PropActivity are told, so a call from any other screen just fills the cache. The popups get a
 * success flag plus the list; the shops get the list alone.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.GiftActivity;
import com.belnorex.haile19.activity.PropActivity;
import com.belnorex.haile19.model.GiftModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.view.gift.GiftPopupWindow;

import java.util.List;

/**
 * 获取礼物列表
 * Loads the gift list and keeps it under SpKey.GIFT_LIST, the cache the gift panels read first.
 * Started from the main screen (cache only), the gift and prop shops and both gift panels.
 */
public class GiftListRequest extends BaseTask {

    private BaseActivity activity;
    private GiftPopupWindow chatPopup;
    /**
     * The room panel's popup class has the same simple name as the chat one, so it is written with
     * its full package.
     */
    private com.belnorex.haile19.view.gift2.GiftPopupWindow roomPopup;

    public GiftListRequest(BaseActivity activity) {
        this.activity = activity;
    }

    public GiftListRequest(GiftPopupWindow popup) {
        this.chatPopup = popup;
        this.activity = popup.getActivity();
    }

    public GiftListRequest(com.belnorex.haile19.view.gift2.GiftPopupWindow popup) {
        this.roomPopup = popup;
        this.activity = popup.getActivity();
    }

    public void request() {
        putParam(ApiUrls.getUserParams());
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.giftListUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) {
        List<GiftModel> gifts = null;
        if (result.getData() != null) {
            String data = result.getData().toString();
            gifts = JsonUtil.Json2List(data, GiftModel.class);
            if (gifts != null) {
                // The cache is written only after Json2List returns a list, so a reply that yields
                // no list leaves the previously cached gifts in place.
                PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.GIFT_LIST, data);
            }
        }
        // Receivers are checked in a fixed order, chat popup first, and each constructor sets at
        // most one popup, so only one branch runs. The success flag comes from the parse; for
        // example, data that yields no list gives onGiftsLoaded(false, null).
        if (chatPopup != null) {
            chatPopup.onGiftsLoaded(gifts != null, gifts);
        } else if (roomPopup != null) {
            roomPopup.onGiftsLoaded(gifts != null, gifts);
        } else if (activity instanceof GiftActivity) {
            ((GiftActivity) activity).showGifts(gifts);
        } else if (activity instanceof PropActivity) {
            ((PropActivity) activity).showGifts(gifts);
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        if (chatPopup != null) {
            chatPopup.onGiftsLoaded(false, null);
        } else if (roomPopup != null) {
            roomPopup.onGiftsLoaded(false, null);
        } else if (activity instanceof GiftActivity && !StringUtil.isBlank(msg)) {
            activity.showCustomToast(msg);
        }
    }

    @Override
    public void doAfter() {
        // Only the two shop screens have a refresh state to end here; popups and other activities
        // are left alone.
        if (activity instanceof GiftActivity) {
            ((GiftActivity) activity).endRefresh();
        } else if (activity instanceof PropActivity) {
            ((PropActivity) activity).endRefresh();
        }
    }

    @Override
    public void doLogin() {
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
