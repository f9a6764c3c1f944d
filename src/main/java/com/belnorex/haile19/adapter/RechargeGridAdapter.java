/*
 * Binds RechargeModel items to item_recharge cells for an AdapterView, showing title, price in
 * yuan, an optional discount line and a check box whose state comes from checkedMap keyed by
 * position.
 */
package com.belnorex.haile19.adapter;

import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.RechargeActivity;
import com.belnorex.haile19.model.RechargeModel;
import com.belnorex.haile19.util.StringUtil;

import java.util.Map;

public class RechargeGridAdapter extends BGAAdapterViewAdapter<RechargeModel> {
    private Map<Integer, Boolean> checkedMap;
    private RechargeActivity activity;

    public RechargeGridAdapter(RechargeActivity activity, Map<Integer, Boolean> checkedMap) {
        super(activity, R.layout.item_recharge);
        this.activity = activity;
        this.checkedMap = checkedMap;
    }

    /**
     * Only swaps the map; cells show the new states after they are bound again.
     */
    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RechargeModel model) {
        // A blank desc hides the discount line and clears its text, so a recycled cell drops an
        // earlier discount; the check state is read from checkedMap under this cell's position.
        helper.setText(R.id.text_recharge_amount, model.getTitle())
                .setText(R.id.text_recharge_price, model.getPrice() + "元")
                .setVisibility(R.id.text_discount_amount, StringUtil.isBlank(model.getDesc()) ? View.GONE : View.VISIBLE)
                .setText(R.id.text_discount_amount, StringUtil.isBlank(model.getDesc()) ? "" : model.getDesc())
                .setChecked(R.id.check_recharge, checkedMap.get(position));
    }
}
