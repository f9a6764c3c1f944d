/*
 * While the button's recordState is 1, sleeps 100 ms, adds 0.1 seconds to its recordDuration and,
 * unless discardRecording is set, copies the recorder's amplitude into it.
 */
package com.belnorex.haile19.view.recorder;

class RecordButtonTask implements Runnable {
	final RecordButton button;

	RecordButtonTask(RecordButton recordbutton) {
		button = recordbutton;
	}

	public void run() {
		button.recordDuration = 0.0F;
		do {
			if (button.recordState != 1)
				break;
			try {
				Thread.sleep(100L);
				button.recordDuration = (float) ((double) button.recordDuration + 0.1D);
				if (!button.discardRecording)
					button.amplitude = button.audioRecorder.getAmplitude();
			}
			catch (InterruptedException interruptedexception) {
				interruptedexception.printStackTrace();
			}
		} while (true);
	}
}
