/*
 * Static helpers for messaging screens. They turn custom message data into text, show sex and age
 * badges, format message times relative to today, and route jump targets to activities. They also
 * trim nicknames and limit how often a room tips prompt appears, using a timestamp kept in
 * PropertiesUtil. No state is shared except that stored timestamp.
 */
package com.belnorex.haile19.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.TIMCustomElem;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.RechargeActivity;
import com.belnorex.haile19.activity.SettingActivity;
import com.belnorex.haile19.activity.WebViewActivity;
import com.belnorex.haile19.enums.TargetEnum;

import java.util.UUID;

public class MCUtil {
    /**
     * Compared against whole elapsed hours in shouldShowRoomTips.
     */
    public static final int ROOM_TIPS_TIMESPAN = 4;//4小时提醒一次麦下规范

    /**
     * 根据消息内容获取文字消息
     */
    public static String getMessageContent(TIMCustomElem elem) {
        if (elem == null) {
            return "";
        } else {
            // The bytes are decoded with the platform default charset; a null elem gives an empty
            // string instead.
            byte[] data = elem.getData();
            return new String(data);
        }
    }

    public static String getRandomStr() {
        // Removing the dashes from a random UUID leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static void setUserSexAndAge(LinearLayout layoutView, long birth, int sex) {
        // Only sex 1 picks the male look; any other value falls back to female.
        layoutView.setBackgroundResource(sex == 1 ? R.drawable.shape_sex_male : R.drawable.shape_sex_female);
        layoutView.findViewById(R.id.image_sex).setBackgroundResource(sex == 1 ? R.drawable.img_male : R.drawable.img_female);
        TextView textView = (TextView) layoutView.findViewById(R.id.text_age);
        // The age text stays empty when NumericUtil.isNotNullOr0 rejects birth.
        textView.setText(NumericUtil.isNotNullOr0(birth) ? "" + DateUtil.birth2Age(birth) : "");
    }

    /**
     * 消息中时间格式化
     */
    public static String messageFormatTime(long time) {
        //今天相同
        if (time > DateUtil.getDayBegin(System.currentTimeMillis())) {
            return DateUtil.formatHHmm(time);
        }
        //昨天
        else if (time > DateUtil.getDayBegin(DateUtil.getDayBegin(System.currentTimeMillis()) - 3000000)) {
            return "昨天 " + DateUtil.formatHHmm(time);
        }
        //一周内
        else if (time > DateUtil.getDayBegin(DateUtil.getDayBegin(System.currentTimeMillis()) - 7 * 24 * 3600 * 1000)) {
            return DateUtil.formatEHHmm(time);
        }
        //默认
        else {
            return DateUtil.formatMMddHHmm(time);
        }
    }

    /**
     * 跳转app内
     */
    public static void appSkip(BaseActivity baseActivity, byte target, String url) {
        TargetEnum type = TargetEnum.getType(target);
        // Unknown target bytes map to null, and the call does nothing.
        if (type == null) {
            return;
        }
        switch (type) {
            case PAY:
                RechargeActivity.start(baseActivity, 11);
                break;
            case SETTING:
                SettingActivity.start((Context) baseActivity);
                break;
            case INNER_WEBVIEW:
                WebViewActivity.start(baseActivity, url, "活动主页");
                break;
            case OUTER_WEBVIEW:
                // Hands the url to whichever app handles a VIEW intent, outside this app.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                baseActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    public static int getDefaultHead(int sex) {
        return sex == 1 ? R.drawable.default_male : R.drawable.default_female;
    }

    /**
     * 限制用户昵称长度
     */
    public static String limitedUserNickLength(String nick, int limited) {
        // For example, nick "abcdef" with limited 3 gives "abc...". A null nick throws, and so
        // does a negative limited inside substring.
        return nick.length() > limited ? (nick.substring(0, limited) + "...") : nick;
    }

    /**
     * 是否提示麦下进入麦下规范
     */
    public static boolean shouldShowRoomTips() {
        boolean result = false;
        long lastTime = PropertiesUtil.getInstance().getLong(PropertiesUtil.SpKey.RoomTipsTime, 0L);
        long currentTime = System.currentTimeMillis();
        // Integer division counts whole hours, so 4h59m yields 4 and is not enough. The first
        // call, which reads the 0 default, always passes.
        long timeSpan = (currentTime - lastTime) / (1000 * 60 * 60);
        if (timeSpan > ROOM_TIPS_TIMESPAN) {
            // Storing the current time restarts the window, so the tip shows at most once per
            // span.
            PropertiesUtil.getInstance().setLong(PropertiesUtil.SpKey.RoomTipsTime, currentTime);
            result = true;
        }
        return result;
    }
}
