/*
 * Shows a full-screen dialog that records a voice clip into a new file on external storage through
 * MyAudioRecorder, then hands its path to a listener. Recording state and elapsed time are static
 * fields, so every instance and the timer thread share them. A tap starts recording and a second
 * tap stops it. The timer thread stops it once MAX_TIME is reached. Clips shorter than MIX_TIME
 * are dropped. showVoiceDialog must run first, because it binds every view that the listeners and
 * the handler use.
 */
package com.belnorex.haile19.dialog.voicerecorder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnorex.haile19.R;
import com.belnorex.haile19.util.StringUtil;

import java.io.File;
import java.text.MessageFormat;

public class VoiceRecorderDialog {

	/**
	 * RECORD_NO, RECORD_ING and RECODE_END are the values that RECODE_STATE takes.
	 */
	static int RECORD_NO = 0;
	static int RECORD_ING = 1;
	static int RECODE_END = 2;
	static int RECODE_STATE = 0;
	/**
	 * Both values are in seconds: MAX_TIME stops a recording automatically, and MIX_TIME is the
	 * shortest length that is kept.
	 */
	static int MAX_TIME = 60;
	static int MIX_TIME = 3;

	Context context;

	TextView txt_msg;
	ImageView btn_do_recored;

	private ImageView btn_cancel;
	LinearLayout layout_btn;

	Button btn_voice_record;
	Button btn_voice_pos;
	Button btn_voice_neg;
	Dialog voice_Dialog;
	/**
	 * A new recorder is built for each recording, and it is stopped by stopRecord or by handler
	 * message 0.
	 */
	MyAudioRecorder mr;
	File voiceFile = null;
	/**
	 * While this is true, record taps are ignored until the negative button resets it.
	 */
	boolean isRecordSuccess = false;

	private boolean canRecord = true;

	public VoiceRecorderDialog(Context c) {
		context = c;
	}

	/**
	 * Both record buttons share this listener. The first tap starts a recording, and a tap while
	 * RECORD_ING stops it.
	 */
	private OnClickListener recordClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.btn_voice_record:

				if (!isRecordSuccess) {
					// The image button is disabled on each tap, so during a recording only the
					// text button can deliver the stop tap.
					btn_do_recored.setClickable(false);
					btn_voice_record.setText("点击结束");
					if (RECODE_STATE != RECORD_ING) {
						btn_voice_neg.setClickable(false);
						btn_voice_pos.setClickable(false);
						// Removes the file from an earlier attempt before a new one is created.
						scanOldFile();
						if (!VoiceUtil.haveSdCard()) {
							Toast.makeText(context, "SD卡不可用", Toast.LENGTH_SHORT)
									.show();
							btn_do_recored.setClickable(true);
							btn_voice_record.setText("点击录音");
							btn_voice_neg.setClickable(true);
							btn_voice_pos.setClickable(true);
							return;
						} else {
							voiceFile = VoiceUtil.createVoiceFile();
						}
						// Only reached with an SD card present, after voiceFile has been created.
						mr = new MyAudioRecorder(voiceFile.getAbsolutePath(),false);
						// The state must be set before the thread starts, because its loop only
						// runs while RECODE_STATE is RECORD_ING.
						RECODE_STATE = RECORD_ING;
						mr.start();
						mythread();
						btn_do_recored.setImageResource(R.drawable.anim_voice_recorde);
						((AnimationDrawable)btn_do_recored.getDrawable()).start();
					} else {
						btn_do_recored.setClickable(true);
						stopRecord();
					}
				}
				break;
			}
		}
	};
	
	/**
	 * Ends the timer loop by leaving RECORD_ING, then keeps or drops the clip by its length. For
	 * example, 2.4 s is below 3, so the state returns to RECORD_NO and voiceFile is cleared. A
	 * clip of 10 s switches to the confirm and redo buttons.
	 */
	public void stopRecord() {
		btn_voice_neg.setClickable(true);
		btn_voice_pos.setClickable(true);
		RECODE_STATE = RECODE_END;
		mr.stop();
		// The handler takes no action for message 2.
		imgHandle.sendEmptyMessage(2);
		if (recodeTime < MIX_TIME) {
			btn_voice_record.setText("点击录音");
			showWarnToast();
			txt_msg.setText("亲，录音时间至少3秒~");
			// With voiceFile cleared, the confirm button reports that nothing was recorded.
			voiceFile = null;
			RECODE_STATE = RECORD_NO;
			isRecordSuccess = false;
			btn_do_recored.setBackgroundResource(R.drawable.icon_voice_08);
		} else {
			txt_msg.setText("录音成功");
			isRecordSuccess = true;
			btn_voice_record.setVisibility(View.GONE);
			layout_btn.setVisibility(View.VISIBLE);
			btn_do_recored.setBackgroundResource(R.drawable.icon_voice_08);
		}
	}

	public void showVoiceDialog(boolean canRecord) {
		voiceFile = null;
		isRecordSuccess = false;
		recodeTime = 0;
		View mView = LayoutInflater.from(context).inflate(R.layout.dialog_voice_recorder, null);
		btn_do_recored = (ImageView) mView.findViewById(R.id.btn_do_recored);
		btn_cancel = (ImageView) mView.findViewById(R.id.btn_cancel);
		layout_btn = (LinearLayout) mView.findViewById(R.id.layout_btn);
		btn_voice_neg = (Button) mView.findViewById(R.id.btn_voice_neg);
		btn_voice_pos = (Button) mView.findViewById(R.id.btn_voice_pos);
		btn_voice_record = (Button) mView.findViewById(R.id.btn_voice_record);
		txt_msg = (TextView) mView.findViewById(R.id.txt_msg);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops the recorder and the timer thread before dismissing, so no recording is
				// left running.
				if (RECODE_STATE == RECORD_ING) {
					stopRecord();
				}
				if (voice_Dialog.isShowing()) {
					voice_Dialog.dismiss();
				}
			}
		});

		btn_voice_neg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Discards the kept clip and restores the start layout, so a new recording can be
				// made.
				recodeTime = 0;
				RECODE_STATE = RECORD_NO;
				isRecordSuccess = false;
				voiceFile = null;
				btn_voice_record.setVisibility(View.VISIBLE);
				btn_voice_record.setText("点击录音");
				layout_btn.setVisibility(View.GONE);
				txt_msg.setText("0/60″");
				imgHandle.sendEmptyMessage(2);
				btn_do_recored.setBackgroundResource(R.drawable.icon_voice_08);
			}
		});

		btn_voice_pos.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								if (voiceFile != null) {
									if (!StringUtil.isBlank(voiceFile
											.getAbsolutePath())) {
										// The dialog is dismissed before the listener receives the
										// path.
										voice_Dialog.dismiss();
										if (recordeListener != null)
											recordeListener.completed(voiceFile
													.getAbsolutePath());
									}
								} else {
									Toast.makeText(context, "您还没有录制语音介绍！",
											Toast.LENGTH_SHORT).show();
								}
							}
						});

		btn_voice_record.setOnClickListener(recordClick);
		btn_do_recored.setOnClickListener(recordClick);
		// The dialog is non-cancelable, so it can only be closed through the cancel or confirm
		// buttons.
		voice_Dialog = new Dialog(context,R.style.DialogStyle);
		voice_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		voice_Dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		voice_Dialog.setCancelable(false);
		voice_Dialog.setCanceledOnTouchOutside(false);
		voice_Dialog.setContentView(mView);
		voice_Dialog.show();
	}


	final void scanOldFile() {
		if (voiceFile != null) {
			voiceFile.delete();
		}
	}

	// Counts recording time in 0.2s steps; message 1 updates the display, message 0 ends at MAX_TIME
	private Runnable ImgThread = new Runnable() {
		// Adds 0.2 to recodeTime after each 200 ms sleep and posts message 1 for the display.
		// After 300 ticks (60 s), it posts message 0 on each pass without sleeping until the
		// handler leaves RECORD_ING.
		public void run() {
			recodeTime = 0.0f;
			while (RECODE_STATE == RECORD_ING) {
				// A MAX_TIME of 0 turns the automatic stop off.
				if (recodeTime >= MAX_TIME && MAX_TIME != 0) {
					imgHandle.sendEmptyMessage(0);
				} else {
					try {
						Thread.sleep(200);
						recodeTime += 0.2;
						imgHandle.sendEmptyMessage(1);
						Log.i("song","recodeTime" + recodeTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	/**
	 * Each recording gets its own timer thread.
	 */
	final void mythread() {
		Thread th = new Thread(ImgThread);
		th.start();
	}

	/**
	 * This value is static and written by the timer thread. It is reset by showVoiceDialog, the
	 * negative button and each new run of the timer thread.
	 */
	static float recodeTime = 0.0f;

	/**
	 * The no-argument Handler is bound to the looper of the thread that builds this instance, so
	 * view updates run there. Case 0 repeats stopRecord's logic, and its RECORD_ING guard makes
	 * repeated 0 messages have no effect.
	 */
	Handler imgHandle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (RECODE_STATE == RECORD_ING) {
					btn_voice_neg.setClickable(true);
					btn_voice_pos.setClickable(true);
					RECODE_STATE = RECODE_END;
					mr.stop();
					imgHandle.sendEmptyMessage(2);
					if (recodeTime < MIX_TIME) {
						btn_voice_record.setText("点击录音");
						showWarnToast();
						txt_msg.setText("亲，录音时间至少3秒~");
						voiceFile = null;
						RECODE_STATE = RECORD_NO;
						isRecordSuccess = false;
						btn_do_recored.setBackgroundResource(R.drawable.icon_voice_08);
					} else {
						txt_msg.setText("录音成功");
						isRecordSuccess = true;
						btn_voice_record.setVisibility(View.GONE);
						layout_btn.setVisibility(View.VISIBLE);
						btn_do_recored.setBackgroundResource(R.drawable.icon_voice_08);
					}
				}
				break;
			case 1:
				// The value is truncated to whole seconds, so 12.6 shows as "12/60″".
				txt_msg.setText(MessageFormat.format("{0}/60″", (int)recodeTime));
				break;
			case 2:
				break;
			}

		}
	};

	/**
	 * Builds a centred toast with an icon above white warning text, shown when a clip is too
	 * short.
	 */
	final void showWarnToast() {
		Toast toast = new Toast(context);
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setPadding(20, 20, 20, 20);

		ImageView iv = new ImageView(context);
		iv.setImageResource(R.drawable.icon_voice_to_short);

		TextView tv = new TextView(context);
		tv.setText("亲，录音时间至少3秒~");
		tv.setTextSize(14);
		tv.setTextColor(Color.WHITE);
		linearLayout.addView(iv);
		linearLayout.addView(tv);
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.setBackgroundResource(R.drawable.bg_voice_to_short);
		toast.setView(linearLayout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * If this is null, the confirm button only closes the dialog.
	 */
	RecordeListener recordeListener = null;
	
	public void setRecordeListener(RecordeListener l) {
		this.recordeListener = l;
	}
	
	/**
	 * Because the state is static, this reports a recording started from any instance.
	 */
	public boolean isRecording() {
		if (RECODE_STATE == RECORD_ING) {
			return true;
		}
		return false;
	}

	public interface RecordeListener {
		public void completed(String filePath);
	}

}
