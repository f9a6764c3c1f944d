/*
 * Records microphone audio to an AMR narrowband file named from the current time, in a TestRecord
 * folder on external storage. prepare must run before each start, because stop releases the
 * MediaRecorder and only prepare builds a new one. The recording flag keeps start and stop from
 * acting twice.
 */
package com.belnorex.haile19.view.recorder;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AudioRecorder implements Recorder {
	private String directory;
	private long startTime;
	private long duration;
	private MediaRecorder mediaRecorder;
	private String fileName;
	private boolean recording = false;

	public AudioRecorder() {
		directory = Environment.getExternalStorageDirectory()
				.getPath() + "/" + "TestRecord";
	}

	public void prepare() {
		File directory2 = new File(directory);
		if (!directory2.exists()) {
			directory2.mkdir();
		}
		fileName = generateFileName();

		mediaRecorder = new MediaRecorder();
		mediaRecorder.setOutputFile(directory + "/" + fileName + ".amr");
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
	}

	private String generateFileName() {
		// Names have one-second resolution, so two prepares within the same second produce the
		// same path.
		SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
		return format.format(new Date(System.currentTimeMillis()));
	}

	public void start() {
		if (!recording) {
			try {
				mediaRecorder.prepare();
				mediaRecorder.start();
				startTime = System.currentTimeMillis();
				recording = true;
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	public void stop() {
		if (recording) {
			try {
				mediaRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mediaRecorder.release();
			recording = false;
			duration = System.currentTimeMillis() - startTime;
		}

	}

	public void deleteFile() {
		File file = new File(directory + "/" + fileName + ".amr");
		// deleteOnExit schedules removal for when the virtual machine exits instead of deleting
		// right away.
		file.deleteOnExit();
	}

	public double getAmplitude() {
		// getMaxAmplitude returns the peak since its previous call, so polling every 100 ms gives
		// the loudest sample of each interval.
		return recording ? mediaRecorder.getMaxAmplitude() : 0;
	}

	public String getFilePath() {
		return directory + "/" + fileName + ".amr";
	}

	public long getDuration() {
		// Milliseconds from start to the latest stop; 0 until a recording has stopped.
		return duration;
	}

}
