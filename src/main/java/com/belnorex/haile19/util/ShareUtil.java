/*
 * Starts a share of the app's fixed title, text, link and logo to WeChat chats, WeChat Moments or
 * QZone through ShareSDK, and reports the result as an in-app broadcast. Each share method builds
 * a ShareParams, gets the platform by name, attaches a listener and then calls share. The listener
 * sends a per-platform success action, or a fail or cancel action that all three platforms use,
 * through sendBroadcast. Callers learn the outcome only by registering a LocalBroadcastManager
 * receiver for those action strings. That receiver must be registered when the callback fires,
 * since local broadcasts are not kept for later receivers.
 */
package com.belnorex.haile19.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

/**
 * 分享
 */
public class ShareUtil {

    /**
     * The title, link and logo below are used by all three share methods; only the body text
     * differs per platform.
     */
    private static final String share_title = "美女多的语聊";  //分享标题
    private static final String share_url = "http://fusion.qq.com/cgi-bin/qzapps/unified_jump?appid=YOUR_QQ_APP_ID&from=wx&isTimeline=false&actionFlag=0&params=pname%3Dcom.belnorex.haile19%26versioncode%3D7%26channelid%3D%26actionflag%3D0"; //分享 链接
    private static final String share_logo = "http://static.example/share_logo.png";  //分享 图标

    /**
     * Creates the instance on the first call and returns that same one afterwards; it holds no
     * per-instance state, so every caller gets the same behaviour.
     */
    public static ShareUtil getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new ShareUtil();
        }
        return INSTANCE;
    }

    private static ShareUtil INSTANCE = null;


    /**
     * 分享到微信朋友圈
     */
    public void shareWechatMoments(final Context context) {
        // Moments and chat pass the link through setUrl and the logo through setImagePath, while
        // QZone below uses setTitleUrl and setImageUrl for the same values.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(share_title);
        sp.setText("我在这玩,美女多又有趣语聊");
        sp.setShareType(1);
        sp.setShareType(4);
        sp.setUrl(share_url);
        sp.setImagePath(share_logo);

        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        // Set before share so the result reaches this listener; context is captured so the
        // callback can still broadcast after this method has returned.
        wechatMoments.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                // Each platform has its own success action, so a receiver can tell which share
                // succeeded, whereas the fail and cancel actions are the same for all three.
                sendBroadcast(context, "com.langu.aiai.SHARE_WECHATMOMENTS_SUCCESS");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                sendBroadcast(context, "com.langu.aiai.SHARE_FAIL");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                sendBroadcast(context, "com.langu.aiai.SHARE_CANCEL");

            }
        });
        // The outcome comes back only through the listener above, never as a return value here.
        wechatMoments.share(sp);
    }


    /**
     * 分享到微信
     */
    public void shareWechat(final Context context) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(share_title);
        sp.setText("我在蜜唇发现不少声音好听又聊得来的人，一起来这里吧，好玩又有趣");
        sp.setShareType(1);
        sp.setShareType(4);
        sp.setUrl(share_url);
        sp.setImagePath(share_logo);

        // Same flow as Moments, but with the chat platform and its own success action.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                sendBroadcast(context, "com.langu.aiai.SHARE_WECHAT_SUCCESS");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                sendBroadcast(context, "com.langu.aiai.SHARE_FAIL");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                sendBroadcast(context, "com.langu.aiai.SHARE_CANCEL");
            }
        });
        wechat.share(sp);
    }


    /**
     * 分享到QQ空间
     */
    public void shareQZone(final Context context) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(share_title);
        sp.setTitleUrl(share_url);
        sp.setText("一起来这里吧,好玩又有趣");
        sp.setImageUrl(share_logo);
        // QZone's listener follows the same pattern and differs only in its success action.
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                sendBroadcast(context, "com.langu.aiai.SHARE_QZONE_SUCCESS");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                sendBroadcast(context, "com.langu.aiai.SHARE_FAIL");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                sendBroadcast(context, "com.langu.aiai.SHARE_CANCEL");
            }
        });
        qzone.share(sp);

    }

    /**
     * Sends a broadcast within this app only, so no other app can fake a share. It carries only
     * the action, with no extras. Receivers learn the outcome but get no error code or detail.
     */
    final void sendBroadcast(Context context, String action) {
        // Only the action is set and no component, so every local receiver registered for that
        // action gets it.
        Intent intent = new Intent();
        intent.setAction(action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


}
