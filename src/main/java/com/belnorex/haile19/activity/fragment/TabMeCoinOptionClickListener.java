/*
 * Handles a tap on one fee option. A fee above maxFee only shows a failure toast. Otherwise the
 * old option is unhighlighted, this one is highlighted and the blue marker line is resized.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnorex.haile19.R;

class TabMeCoinOptionClickListener implements android.view.View.OnClickListener {

    final TabMeFragment fragment;
    /**
     * Position of this option in feeValues, checkImages and checkTexts. It is fixed when the
     * listener is built.
     */
    final int index;

    TabMeCoinOptionClickListener(TabMeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(android.view.View v) {
        // The comparison is strict, so a fee equal to maxFee is accepted.
        if (fragment.feeValues[index] > fragment.maxFee) {
            Toast.makeText(fragment.getActivity(), "设定失败，请查看规则", Toast.LENGTH_SHORT).show();
        } else {
            // 取消先前选中
            ((ImageView) fragment.checkImages.get(fragment.selectedIndex)).setImageResource(R.drawable.rb__a_default);
            ((TextView) fragment.checkTexts.get(fragment.selectedIndex)).setTextColor(fragment.getResources().getColor(R.color.text_default_l));
            // 新选中
            fragment.selectedIndex = index;
            ((ImageView) fragment.checkImages.get(index)).setImageResource(R.drawable.rb_a_check);
            ((TextView) fragment.checkTexts.get(index)).setTextColor(fragment.getResources().getColor(R.color.blue_call));

            // 调整蓝线
            fragment.blueLine.setVisibility(View.GONE);
            fragment.blueLine.setVisibility(View.VISIBLE);
            // The width reaches the middle of the chosen slot. For example, with seekWidth 600,
            // five fees and index 2: 600*5/10 = 300. Multiplying before dividing means integer
            // rounding happens only once.
            fragment.blueLine.getLayoutParams().width = fragment.seekWidth * (index * 2 + 1) / (fragment.feeValues.length * 2);
        }
    }
}
