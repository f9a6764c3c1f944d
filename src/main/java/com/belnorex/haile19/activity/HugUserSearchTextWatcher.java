/*
 * Refreshes the adapter after each edit of the search text. Any non-empty text shows the
 * activity's filtered members, and cleared text brings back the full members list.
 */
package com.belnorex.haile19.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.belnorex.haile19.util.StringUtil;

class HugUserSearchTextWatcher implements TextWatcher {
    final HugUserActivity activity;

    HugUserSearchTextWatcher(HugUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged acts, so the list updates once per edit using the final text. Text
        // made only of spaces is non-empty, so it still goes through the filter.
        if (s.length() > 0) {
            activity.adapter.setData(activity.filterMembers());

        } else if (s.length() <= 0
                || StringUtil.isBlank(s.toString())) {
            activity.adapter.setData(activity.members);

        }
    }
}
