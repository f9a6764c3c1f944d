/*
 * Requests the content switches for the install channel and writes each switch the reply contains
 * into the app's stored properties. doSuccess walks the SWITCHES table, pairs each reply key with
 * its stored key and copies the integer values one at a time. A failure is only logged, and
 * doAfter and doLogin do nothing, so no screen waits on this task.
 */
package com.belnorex.haile19.task;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.PropertiesUtil.SpKey;
import com.belnorex.haile19.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取渠道
 * Sends the install channel and stores the content switches the server returns for it. The
 * screens read these switches (default 1) to show or hide rooms, dynamics, paid chat, recharge,
 * cash-out and the like.
 */
public class MetaDataSubmitter extends BaseTask {

    /**
     * Reply key of each switch.
     */
    private static final Object[][] SWITCHES = {
            {"dynamicSwitch", SpKey.DYNAMIC_SWITCH},
            {"roomSwitch", SpKey.ROOM_SWITCH},
            {"cashSwitch", SpKey.CASH_SWITCH},
            {"realFaceSwitch", SpKey.REAL_FACESWITCH},
            {"chargeSwitch", SpKey.CHARGE_SWITCH},
            {"sendGiftSwitch", SpKey.SEND_GIFTSWITCH},
            {"whiteListSwitch", SpKey.WHITE_LISTSWITCH},
            {"chatFreeSwitch", SpKey.CHAT_FREESWITCH},
            {"channelUserSwitch", SpKey.CHANNEL_USERSWITCH},
            {"sayHiSwitch", SpKey.SAY_HISWITCH},
    };

    public void submit(String channel) {
        putParam(ApiUrls.getUserParams());
        // A blank channel leaves the key out of the query instead of sending it empty.
        if (StringUtil.isNotBlank(channel)) {
            putParam("channel", channel);
        }
        request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.channelContentSwitchUrl;
    }

    @Override
    public void doSuccess(ViewResult result, String msg) throws JSONException {
        // A reply without data leaves every stored switch as it was.
        if (result.getData() == null) {
            return;
        }
        // If the data is not a JSON object, or a value cannot be read as an int, a JSONException
        // leaves doSuccess. Switches earlier in the table keep whatever was already written to
        // them.
        JSONObject json = new JSONObject(result.getData().toString());
        for (Object[] item : SWITCHES) {
            // Column 0 holds the reply key and column 1 the SpKey it is stored under. Both casts
            // depend on every row keeping that order.
            String key = (String) item[0];
            // Switches the reply leaves out keep their stored value.
            if (json.has(key)) {
                PropertiesUtil.getInstance().setInt((SpKey) item[1], json.getInt(key));
            }
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        // Only logged; the stored switches keep their earlier values.
        LogUtil.d("获取渠道配置失败 " + msg);
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void doLogin() {
    }

    @Override
    public Object getEntity() {
        return null;
    }
}
