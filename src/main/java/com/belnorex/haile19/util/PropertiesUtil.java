/*
 * Lazily creates one shared wrapper over the private SharedPreferences file named by fileName,
 * with typed getters and setters keyed either by SpKey or by raw strings. Both key styles address
 * the same store, so setString("version", ...) overwrites the value read through SpKey.VERSION.
 * Every setter commits at once through the single shared editor, so each write is saved before the
 * setter returns.
 */
package com.belnorex.haile19.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnorex.haile19.AppGlobals;

public class PropertiesUtil {
    private static PropertiesUtil INSTANCE = null;
    private static final String fileName = "txprop";

    /**
     * Entries are stored under text, not under the constant name: Show_Guide_Page is saved as
     * "Show_Guide_Page2.0". Changing a text leaves values stored under the old key unreachable.
     */
    public enum SpKey {
        isFirst("isFirst"), // 是否第一次启动
        VOICE_SIGN("VOICE_SIGN"),
        ISME("ISME"), // 我的
        Show_Guide_Page("Show_Guide_Page2.0"), // 显示新手引导页
        DELETE_IMAGE("DELETE_IMAGE"), // 图片删除失败
        VERSION("version"), // 当前版本
        PAY_WAY("PAY_WAY"), // 支付方式
        GIFT_LIST("GIFT_LIST"), // 礼物二级缓存
        CONFIG("CONFIG"),
        AV_GAME_TIP("AV_GAME_TIP"), // 房间游戏按钮提示
        APP_Version("APP_Version"), // app 新版本号
        BIG_EMOJI_TAB_LIST("BIG_EMOJI_TAB_LIST"),
        RoomTipsTime("RoomTipsTime"),
        ADVERT("ADVERT"),
        LOGOUT_AD("LOGOUT_AD"),
        POPUP_AD("POPUP_AD"),//弹窗广告
        FEED_AD("FEED_AD"),//动态广告

        DYNAMIC_SWITCH("DYNAMIC_SWITCH"),//动态开关
        ROOM_SWITCH("ROOM_SWITCH"),//语音房开关
        CASH_SWITCH("CASH_SWITCH"),
        REAL_FACESWITCH("REAL_FACESWITCH"),//实名认证开关
        CHARGE_SWITCH("CHARGE_SWITCH"),//充值开关
        SEND_GIFTSWITCH("SEND_GIFTSWITCH"),//送礼物开关
        WHITE_LISTSWITCH("WHITE_LISTSWITCH"),//白名单开关
        CHAT_FREESWITCH("CHAT_FREESWITCH"),//免费聊开关
        CHANNEL_USERSWITCH("CHANNEL_USERSWITCH"),//渠道用户开关
        SAY_HISWITCH("SAY_HISWITCH");//打招呼开关

        public String text;
        SpKey(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * 获取实例
     */
    public static PropertiesUtil getInstance() {
        // AppGlobals.application must already be set before the first call, because the context is
        // captured only once, here.
        if (INSTANCE == null)
            INSTANCE = new PropertiesUtil(AppGlobals.application);
        return INSTANCE;
    }

    private SharedPreferences sp;
    /**
     * One editor is reused for every write, and each setter commits straight away, so no change is
     * left waiting for a later call.
     */
    private SharedPreferences.Editor editor;

    private PropertiesUtil(Context context) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * After removal, every getter for this key returns its defValue.
     */
    public void remove(SpKey key) {
        editor.remove(key.getText());
        editor.commit();
    }

    public void setString(SpKey key, String string) {
        editor.putString(key.getText(), string);
        editor.commit();
    }

    /**
     * Returns defValue when the key is absent. If the key holds another type, for example a value
     * saved by setInt, SharedPreferences throws ClassCastException.
     */
    public String getString(SpKey key, String defValue) {
        return sp.getString(key.getText(), defValue);
    }

    public void setString(String key, String string) {
        editor.putString(key, string);
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setInt(SpKey key, int i) {
        editor.putInt(key.getText(), i);
        editor.commit();
    }

    public int getInt(SpKey key, int defValue) {
        return sp.getInt(key.getText(), defValue);
    }

    public void setLong(SpKey key, long i) {
        editor.putLong(key.getText(), i);
        editor.commit();
    }

    public long getLong(SpKey key, long defValue) {
        return sp.getLong(key.getText(), defValue);
    }

    public void setLong(String key, long i) {
        editor.putLong(key, i);
        editor.commit();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void setBoolean(SpKey key, boolean isOK) {
        editor.putBoolean(key.getText(), isOK);
        editor.commit();
    }

    public boolean getBoolean(SpKey key, boolean defValue) {
        return sp.getBoolean(key.getText(), defValue);
    }

    public void setBoolean(String key, boolean isOK) {
        editor.putBoolean(key, isOK);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
