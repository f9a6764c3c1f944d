/*
 * Forwards a tap on a row's voice area to the adapter's VoicePlayListener, with that row's sound
 * icon and bound position. The listener must be set before such a tap.
 */
package com.belnorex.haile19.adapter;

import android.view.View;
import android.widget.ImageView;

class VoicePlayClickListener implements View.OnClickListener {

	final HomeRecommendAdapter adapter;
	final ImageView voiceIcon;
	final int position;

	VoicePlayClickListener(HomeRecommendAdapter adapter, ImageView voiceIcon, int position) {
		this.adapter = adapter;
		this.voiceIcon = voiceIcon;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.voicePlayListener.onVoicePlay(voiceIcon,position);
	}
}
