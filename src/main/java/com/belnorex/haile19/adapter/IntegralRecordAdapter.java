/*
 * Binds points records into a RecyclerView through the BGA adapter base. Each row shows a label
 * chosen from the record's numeric type, the point amount as plain text, and the creation time
 * formatted to the minute.
 */
package com.belnorex.haile19.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.IntegralRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Points records: what a record was for (by its type), the points and when.
 */
public class IntegralRecordAdapter extends BGARecyclerViewAdapter<IntegralRecord> {

    /**
     * Formats createTime, which new Date(long) reads as epoch milliseconds; one instance is reused
     * for every row.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public IntegralRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_integral_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, IntegralRecord record) {
        helper.setText(R.id.tv_record_type, typeName(record.getType()));
        helper.setText(R.id.tv_record_point, String.valueOf(record.getPoint()));
        helper.setText(R.id.tv_record_time, timeFormat.format(new Date(record.getCreateTime())));
    }

    /**
     * The record types the points screen filters by.
     */
    private static String typeName(int type) {
        // Only codes 3, 5, 7 and 8 have their own label; any other code, including 0, shows "其他".
        switch (type) {
            case 3:
                return "礼物";
            case 5:
                return "提现";
            case 7:
                return "通话";
            case 8:
                return "私聊";
            default:
                return "其他";
        }
    }
}
