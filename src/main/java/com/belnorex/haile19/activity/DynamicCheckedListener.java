package com.belnorex.haile19.activity;

import android.widget.CompoundButton;

class DynamicCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingBroadcastActivity activity;


    DynamicCheckedListener(SettingBroadcastActivity instance) {
        this.activity = instance;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.dynamicChecked) {
            activity.saveNotice(1);
            activity.dynamicChecked = false;
        }
    }


}
