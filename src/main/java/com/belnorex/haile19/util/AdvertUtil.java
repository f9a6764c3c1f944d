/*
 * A lazily built singleton over one parsed JSON object. getInstance() builds it on first use, and
 * each getter looks up its placement key and converts that array into a new AdvertsModel list on
 * every call. A blank or unreadable preference leaves an empty object, so every placement then
 * returns an empty list instead of failing.
 */
package com.belnorex.haile19.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.model.AdvertsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The adverts of this launch, by placement. They are read once, when the instance is made, from
 * the preference {@code SpKey.ADVERT}, a JSON object with one list of AdvertsModel per placement:
 * <pre>
 * {"screen":[...], "install":[...], "banner":[...], "list":[...], "feed":[...],
 *  "popup":[...], "logout":[...], "message":[...]}
 * </pre>
 * A missing placement gives an empty list. dstoryInstance() drops the instance, so the next
 * getInstance() reads the preference again.
 */
public class AdvertUtil {

    private static AdvertUtil instance;

    /**
     * Never null once the constructor finishes; the getters rely on this and make no null checks
     * of their own.
     */
    private final JSONObject adverts;

    private AdvertUtil() {
        JSONObject parsed = null;
        String json = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.ADVERT, "");
        if (StringUtil.isNotBlank(json)) {
            try {
                parsed = JSON.parseObject(json);
            } catch (RuntimeException e) {
                LogUtil.e("unreadable adverts: " + e.getMessage());
            }
        }
        adverts = parsed != null ? parsed : new JSONObject();
    }

    /**
     * Synchronized, like dstoryInstance, so two threads cannot both build an instance, and a reset
     * and a get cannot interleave.
     */
    public static synchronized AdvertUtil getInstance() {
        if (instance == null) {
            instance = new AdvertUtil();
        }
        return instance;
    }

    public static synchronized void dstoryInstance() {
        instance = null;
    }

    private List<AdvertsModel> placement(String key) {
        JSONArray array = adverts.getJSONArray(key);
        if (array == null) {
            return new ArrayList<>();
        }
        // Each call converts the array's entries into AdvertsModel objects afresh.
        return array.toJavaList(AdvertsModel.class);
    }

    /** full-screen advert of the splash screen */
    public List<AdvertsModel> getScreenAD() {
        return placement("screen");
    }

    /** apps offered for install after sign-up and on the main screen */
    public List<AdvertsModel> getInstallAD() {
        return placement("install");
    }

    public List<AdvertsModel> getBannerAD() {
        return placement("banner");
    }

    /** the app list */
    public List<AdvertsModel> getListAD() {
        return placement("list");
    }

    /** adverts placed between posts */
    public List<AdvertsModel> getFeedAD() {
        return placement("feed");
    }

    /** the feed adverts kept in {@code SpKey.FEED_AD} by the main screen */
    public List<AdvertsModel> getLocalFeedAD() {
        // Unlike the placement getters, this reads its own preference on every call and bypasses
        // the cached object, so it sees changes made after the instance was built.
        String json = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.FEED_AD, "");
        List<AdvertsModel> list = JsonUtil.Json2List(json, AdvertsModel.class);
        // A null from Json2List becomes an empty list, so this getter, like the placement getters,
        // never returns null.
        return list != null ? list : new ArrayList<AdvertsModel>();
    }

    public List<AdvertsModel> getPopupAD() {
        return placement("popup");
    }

    /** shown when leaving the app */
    public List<AdvertsModel> getLogoutAD() {
        return placement("logout");
    }

    /** the line above the conversation list */
    public List<AdvertsModel> getMessageAD() {
        return placement("message");
    }

    /**
     * Notes that these adverts were shown. The app names no endpoint for exposure counts, so they
     * go to the log only.
     */
    public void sendAdExport(Context context, List<AdvertsModel> shown) {
        // A null list is ignored; each shown advert is logged by app name, one line per advert.
        if (shown == null) {
            return;
        }
        for (AdvertsModel model : shown) {
            LogUtil.d("advert shown: " + model.getAppName());
        }
    }
}
