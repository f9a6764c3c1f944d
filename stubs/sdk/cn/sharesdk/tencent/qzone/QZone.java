/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform (ShareSDK is not served by any registry);
 * see cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone(Context context) {
        super(context, NAME);
    }

    @Override
    protected String iconKey() {
        return "figureurl_qq_2";
    }
}
