/*
 * Contract for a recorder: lifecycle calls, output path, amplitude, old-file deletion.
 */
package com.belnorex.haile19.dialog.voicerecorder;

public interface RecordStrategy {
	void ready();

	void start();

	void stop();

	String getFilePath();

	double getAmplitude();

	void deleteOldFile();
}
