/*
 * Binds call history records into rows of the item_call_records layout. Each row shows the other
 * party's avatar and nickname, a time label from formatCallTime, an outgoing or incoming arrow, a
 * call length or not-connected note chosen by the record type, and an online or do-not-disturb
 * badge. The call-or-chat button carries the row's UserModel as its tag plus a
 * CallRecordClickListener, which reads the package-visible activity field to start screens.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.CallRecordsModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class CallRecordsAdapter extends BGARecyclerViewAdapter<CallRecordsModel> {

    /**
     * Package-visible so that CallRecordClickListener can launch activities with it.
     */
    BaseActivity activity;

    public CallRecordsAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_call_records);
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CallRecordsModel model) {
        fillRecord(helper, position, model);
    }

    protected void fillRecord(BGAViewHolderHelper helper, int position, CallRecordsModel model) {
        UserModel userModel = model.getUserModel();
        // Every part of the row depends on the user model; for a record without one, the method
        // sets nothing.
        if (userModel != null) {
            GlideImageUtil.setPhotoFast(activity,
                    GlideCircleTransform.getInstance(activity),
                    userModel.getFace(),
                    helper.getImageView(R.id.img_head),
                    MCUtil.getDefaultHead(userModel.getSex()), 47, 47);
            helper.setText(R.id.tv_nickname, userModel.getNick())
                    .setText(R.id.tv_createtime, formatCallTime(model.getCreateTime()))
                    .setBackgroundRes(R.id.img_call_or_chat, userModel.isOnline() ? R.drawable.btn_homering_selector : R.drawable.btn_homechat_selector)
                    .setText(R.id.tv_online, userModel.isOnline() ? "在线" : "勿扰")
                    .setBackgroundRes(R.id.tv_online, userModel.isOnline() ? R.drawable.corners_online : R.drawable.corners_not_online);

            // Both ids are turned into strings before comparing, so ids held in different numeric
            // types still match. Equal ids mean the current user placed the call, and the outgoing
            // icon is shown. AppGlobals.getCurrentUser must return a user here.
            helper.setImageResource(R.id.iv_in_or_out, (String.valueOf(model.getFromUserId())
                    .equals(String.valueOf(AppGlobals.getCurrentUser().getUserId()))) ? R.drawable.icon_call_out : R.drawable.icon_call_in);

            // Types 0 and 1 both show the formatted duration in black. Type 2 shows not connected
            // with the nickname in red. Any other type shows not connected in black.
            if (model.getType() == 0) {
                helper.setText(R.id.tv_long_time, "通话" + DateUtil.getDuration(model.getTimeLong()))
                        .setTextColorRes(R.id.tv_nickname, R.color.black);
            } else if (model.getType() == 1) {
                helper.setText(R.id.tv_long_time, "通话" + DateUtil.getDuration(model.getTimeLong()))
                        .setTextColorRes(R.id.tv_nickname, R.color.black);
            } else if (model.getType() == 2) {
                helper.setText(R.id.tv_long_time, "未接通")
                        .setTextColorRes(R.id.tv_nickname, R.color.red);
            } else {
                helper.setText(R.id.tv_long_time, "未接通")
                        .setTextColorRes(R.id.tv_nickname, R.color.black);
            }
            helper.getImageView(R.id.img_call_or_chat).setTag(userModel);
            // A new listener is attached on every bind, and the tag set just above tells it which
            // user the row now belongs to.
            helper.getImageView(R.id.img_call_or_chat).setOnClickListener(new CallRecordClickListener(this));
        }

    }

    /**
     * Shows a clock time for calls less than 86400000 ms (24 hours) old and a month-day date
     * otherwise: a call 3 hours ago shows as HH:mm, one 30 hours ago as a date. A future time
     * gives a negative difference and also shows as HH:mm.
     */
    public static String formatCallTime(long time) {
        long curTime = System.currentTimeMillis();
        if ((curTime - time) < 86400000L) {
            return DateUtil.formatHHmm(time);
        } else {
            return DateUtil.formatMMdd_CN(time);
        }
    }
}
