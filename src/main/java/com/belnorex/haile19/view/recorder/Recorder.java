/*
 * Operations the record view needs from an audio source, from preparation to amplitude polling.
 */
package com.belnorex.haile19.view.recorder;

public interface Recorder {
		void prepare();
		void start();
		void stop();
		void deleteFile();
		double getAmplitude();
	}
