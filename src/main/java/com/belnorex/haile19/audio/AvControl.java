/*
 * Owns one AvSession per process and exposes its start, configure, stop and audio controls to the
 * rest of the app. The instance is built lazily from the context stored by setAppContext, so that
 * call has to come first. Callers set the start parameters with configureSession before
 * startSession. The mic and speaker calls reach the audio controller only while the session holds
 * an AVContext.
 */
package com.belnorex.haile19.audio;

import android.content.Context;

import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;
import com.belnorex.haile19.util.LogUtil;

import java.util.ArrayList;

public class AvControl  {

	private static AvControl instance = null;
	private AvSession session = null;
	private static Context appContext;
	private static AVRoomMulti roomMulti ;


	private ArrayList<String> pendingStrings = new ArrayList<String>();

	private AvControl(Context context) {
		session = new AvSession(context);
		LogUtil.d("WL_DEBUG QavsdkControl");
	}

	/**
	 * Builds the instance on first use from the stored appContext; if setAppContext has not run
	 * yet, the session is built with a null context.
	 */
	public static AvControl getInstance() {
		if (instance == null) {
			instance = new AvControl(appContext);
		}

		return instance;
	}

	public static void setAppContext(Context appContext) {
		AvControl.appContext = appContext;
	}

	/**
	 * Returns a fixed negative value when there is no session; otherwise returns AvSession.start's
	 * code: 0 when a start was begun, 1 when a context already exists.
	 */
	public int startSession() {
		if (session == null)
			return -99999998;

		return session.start();
	}

	/**
	 * Must run before startSession, because AvSession.start passes the StartParam built here to
	 * the AV SDK.
	 */
	public void configureSession(int appId , String accountType ,String identifier , String sig) {
		if (session != null)
			session.setStartParams(appId, accountType, identifier, sig);
	}

	public void stopSession() {
		if (session != null)
			session.stop();
	}

	public boolean isSessionActive() {
		if (session == null){
			return false;
		}
		return session.isStarted();
	}

	public AVContext getAvContext() {
		if (session == null)
			return null;

		return session.getAvContext();
	}

	public void setRoomMulti(AVRoomMulti room){
		roomMulti = room;
	}


	/**
	 * Ignored unless an AVContext exists, so calling it before start or after stop does nothing.
	 */
	public void setMicEnabled(boolean mic){
		if(getInstance()!=null && getInstance().isSessionActive()){
			getInstance().getAvContext().getAudioCtrl().enableMic(mic);
		}
	}

	/**
	 * Maps true to output mode 1 and false to mode 0 on the audio controller.
	 */
	public void setSpeakerOutput(boolean mic){
		if(getInstance()!=null && getInstance().isSessionActive()){
			getInstance().getAvContext().getAudioCtrl().setAudioOutputMode(mic?1:0);
		}

	}


}
