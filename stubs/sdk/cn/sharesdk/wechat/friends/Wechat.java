/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat platform (ShareSDK is not served by any registry);
 * see cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context, NAME);
    }

    @Override
    protected String iconKey() {
        return "headimgurl";
    }
}
