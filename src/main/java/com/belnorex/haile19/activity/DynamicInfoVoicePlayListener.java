/*
 * Toggles playback of the dynamic's voice clip through the activity's musicPlayer and swaps the
 * button between the play and stop icons.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.R;
import com.belnorex.haile19.model.dynamic.DynamicModel;

class DynamicInfoVoicePlayListener implements android.view.View.OnClickListener {
    final DynamicInfoActivity activity;
    final DynamicModel model;

    DynamicInfoVoicePlayListener(DynamicInfoActivity dynamicinfoactivity, DynamicModel dynamicmodel) {
        activity = dynamicinfoactivity;
        model = dynamicmodel;
    }

    @Override
    public void onClick(View v) {
        // musicPlaying is only read here, so the activity must update it for the clicks to
        // alternate between play and stop.
        if (activity.musicPlaying) {
            activity.musicPlayer.stop();
            activity.playImage.setBackgroundResource(R.drawable.icon_dynamic_play);
        } else {
            activity.playImage.setBackgroundResource(R.drawable.icon_dynamic_stop);
            // Without a voice URL the icon still switches to stop, but nothing plays.
            if (model.getVoiceUrl() != null) {
                activity.musicPlayer.playUrl(model.getVoiceUrl());
            }
        }
    }
}
