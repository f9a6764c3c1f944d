/*
 * Clickable span for an in-app shortcut. The numeric type from a JUMP tag is kept as is and mapped
 * through JumpEnum on every tap. The matching case either finishes ChatActivity with a result code
 * for the screen that started it, or starts another screen from the hosting activity. Types with
 * no enum entry, and entries that fall to default, do nothing. The link is drawn underlined in a
 * fixed color.
 */
package com.belnorex.haile19;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.activity.LoveRankActivity;
import com.belnorex.haile19.activity.MissionActivity;
import com.belnorex.haile19.activity.MyLevelActivity;
import com.belnorex.haile19.activity.TobeVipActivity;
import com.belnorex.haile19.activity.WebViewActivity;
import com.belnorex.haile19.enums.JumpEnum;
import com.belnorex.haile19.util.PropertiesUtil;

final class JumpSpan extends ClickableSpan {

    final BaseActivity activity;
    /**
     * Raw tag number, resolved only when the span is tapped.
     */
    final int type;

    JumpSpan(int type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Log.d("TAG", "================点击了JUMP");
        JumpEnum jumpEnum = JumpEnum.get(type);
        // A number with no JumpEnum entry yields null, and the tap is ignored.
        if (jumpEnum != null){
            switch (jumpEnum){
                /**主页**/
                case HOME:
                    Log.d("TAG", "================跳主页（我的）");
                    // Only a ChatActivity host reacts: it sets a result code and finishes so that
                    // its caller can move to the target page. From any other activity this case
                    // does nothing.
                    if (activity instanceof ChatActivity){
                        activity.setResult(10086);
                        activity.finish();
                    }
                    break;
                /**最新tab**/
                case DYNAMIC:
                    // The switch defaults to 1 when nothing is stored, so the jump stays on unless
                    // the stored value is exactly 0. When it is 0, the tap does nothing.
                    if (PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.DYNAMIC_SWITCH,1)!=0){
                        Log.d("TAG", "================跳动态页最新tab");
                        if (activity instanceof ChatActivity){
                            activity.setResult(10088);
                            activity.finish();
                        }
                    }
                    break;
                /**女端赚钱攻略(H5)**/
                case FEMALE_MAKE_MONEY_STRATEGY:
                    Log.d("TAG", "================跳女性赚钱攻略");
                    String url = "http://static.mediahost.example/app/makeMoney.html";
                    WebViewActivity.start(activity,url,"赚钱攻略");
                    break;
                /**新手任务**/
                case ONE_TASK:
                    Log.d("TAG", "================跳新手页");
                    // Opens the task screen directly, whatever activity hosts the span.
                    MissionActivity.start((Context) activity);
                    break;
                /**会员充值**/
                case VIP:
                    Log.d("TAG", "================跳会员充值页");
                    activity.startActivity(new Intent(activity, TobeVipActivity.class));
                    break;
                /**等级特权**/
                case PRIVILEGE:
                    Log.d("TAG", "================跳等级特权页");
                    activity.startActivity(new Intent(activity, MyLevelActivity.class));
                    break;
                /**金币设定(H5)*/
                case PRICE:
                    Log.d("TAG", "================跳金币设定");
                    // The current user's id is read at tap time and appended as the uid query
                    // parameter, so the page is built for whoever is signed in when the link is
                    // tapped.
                    String url1 = "http://static.mediahost.example/app_test/doc.html?uid="+AppGlobals.getCurrentUser().getUserId();
                    WebViewActivity.start(activity,url1,"金币设定");
                    break;
                /**恩爱榜**/
                case DEFENDERS:
                    Log.d("TAG", "================跳恩爱榜");
                    // The rank screen opens for the current user, not for any id carried in the
                    // tag text.
                    LoveRankActivity.start(activity,AppGlobals.getCurrentUser().getUserId());
                    break;
                 default:
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#09ce99"));
        ds.setUnderlineText(true);
    }
}
