/*
 * UI-thread step of the matching countdown. It writes the seconds left into changeTv. When the
 * count reaches exactly 0, it cancels the timer and calls startMatching.
 */
package com.belnorex.haile19.activity;

class MatchingCountdownTick implements Runnable {
	final MatchingCountdownTask task;

	MatchingCountdownTick(MatchingCountdownTask task) {
		this.task = task;
	}

	public void run() {
		this.task.activity.changeTv.setText(this.task.activity.countdown + "秒后换人");
		if (this.task.activity.countdown == 0) {
			this.task.activity.countdownTimer.cancel();
			this.task.activity.startMatching();
		}
	}
}
