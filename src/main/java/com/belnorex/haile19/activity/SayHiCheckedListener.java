package com.belnorex.haile19.activity;

import android.widget.CompoundButton;

class SayHiCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SayHiCheckedListener(SettingActivity instance) {
        this.activity = instance;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.sayHiFlag) {
            activity.toggleSayHi();
            activity.sayHiFlag = false;
        }
    }

}
