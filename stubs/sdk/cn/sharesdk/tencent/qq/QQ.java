/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ platform (ShareSDK is not served by any registry);
 * see cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context, NAME);
    }

    @Override
    protected String iconKey() {
        return "figureurl_qq_2";
    }
}
