/*
 * Each timer run lowers MatchingActivity's countdown by one, then posts a MatchingCountdownTick to
 * show the new value on the UI thread.
 */
package com.belnorex.haile19.activity;

import java.util.TimerTask;

class MatchingCountdownTask extends TimerTask {
	final MatchingActivity activity;

	MatchingCountdownTask(MatchingActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.countdown --;
		activity.runOnUiThread(new MatchingCountdownTick(this));
	}
}
