/*
 * Drives the IM and AV SDKs for the app. init2 initialises IM and its listeners, and loginIm logs
 * in. On success, LoginCallback calls initAvContext to start the AV session. enterRoom then joins
 * an AV room with a role chosen by whether the current user is the host. RoomEventListener reports
 * the result, sets the static inRoom flag and starts or stops the audio service. exitRoom either
 * asks the SDK to leave or, when not in a room, runs that cleanup itself. Outcomes reach the rest
 * of the app as broadcasts.
 */
package com.belnorex.haile19.manager;

import android.content.Intent;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageOfflinePushSettings;
import com.tencent.TIMUser;
import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.audio.AvControl;
import com.belnorex.haile19.im.event.ImObservable;
import com.belnorex.haile19.im.event.ImRefreshListener;
import com.belnorex.haile19.im.event.ImUserStatusListener;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.SystemUtil;

import java.util.ArrayList;

public class ChatManager {
    private static ChatManager instance = null;
    public static ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * Written by RoomEventListener: true after a successful enter, false after exit or disconnect.
     */
    static boolean inRoom = false;

    /**
     * The offline push listener is set only when MsfSdkUtils reports the main process; the other
     * listeners are set in every process.
     */
    public void  init2(){
        AvControl.setAppContext(MCApplication.getInstance());
        TIMManager.getInstance().init(MCApplication.getInstance());
        TIMManager.getInstance().disableAutoReport();
        if (MsfSdkUtils.isMainProcess(MCApplication.getInstance())) {
            TIMManager.getInstance().setOfflinePushListener(new OfflinePushHandler(this));
        }
        initChatListeners();
    }

    private void initChatListeners() {
        // These getInstance calls only make sure the three singletons exist before messages
        // arrive.
        ImUserStatusListener.getInstance();
        ImObservable.getInstance();
        ImRefreshListener.getInstance();
        TIMManager.getInstance().setConnectionListener(new ImConnectionListener(this));
    }

    /**
     * Read from manifest meta-data on each login and reused by initAvContext, so the AV session
     * takes whatever values the last loginIm stored.
     */
    int sdkAppId;
    int accountType;
    public void loginIm(String userId, final String userSig) {

        sdkAppId = SystemUtil.getMetaDataInteger("TC_SDKAPPID");
        accountType = SystemUtil.getMetaDataInteger("TC_ACCOUNT_TYPE");

        TIMUser user = new TIMUser();
        // The SDK takes both ids as strings, hence the concatenation with "".
        user.setAccountType("" + accountType);
        user.setAppIdAt3rd("" + sdkAppId);
        user.setIdentifier(userId);
        TIMManager.getInstance().disableRecentContact();
        TIMManager.getInstance().enableGroupInfoStorage(true);
        // a logout (ImObservable.logout) drops every observer; the message list's listens again
        ImObservable.getInstance().addObserver(IMManager.getInstance());
        // Login completes asynchronously; LoginCallback keeps userId and userSig so the AV session
        // can be started with them once login succeeds.
        TIMManager.getInstance().login(sdkAppId, user, userSig, new LoginCallback(this, userId, userSig));
    }

    public void logout(TIMCallBack cb){
        TIMManager.getInstance().logout(cb);
    }

    /**
     * The same bytes go into both the offline push extension and the custom element, encoded with
     * the platform default charset by getBytes. A nonzero addElement code yields null, so callers
     * must check before sending.
     */
    public TIMMessage createCustomMessage(String data) {
        TIMMessage msg = new TIMMessage();
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setEnabled(true);
        settings.setDescr("您收到一条新消息");
        settings.setExt(data.getBytes());
        msg.setOfflinePushSettings(settings);

        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        if (msg.addElement(elem) != 0) {
            LogUtil.d("addElement failed");
            return null;
        }
        return msg;
    }

    /**
     * The callback only logs the outcome; nothing is reported back to the caller.
     */
    public void sendMessage(TIMConversation conversation, TIMMessage message) {
        conversation.sendMessage(message, new SendMessageCallback(this));
    }

    public void initAvContext(final String userId, final String userSig) {
        AvControl.getInstance().configureSession(sdkAppId,""+accountType,userId, userSig);
        AvControl.getInstance().startSession();
    }

    public void releaseAvSession() {
        AvControl.getInstance().stopSession();
    }

    int roomId;
    long hostUserId;

    /**
     * roomId and hostUserId are kept so RoomEventListener can put them into a REENTER_ROOM
     * broadcast.
     */
    public void enterRoom(boolean m, int i, long host) {
        this.roomId = i;
        this.hostUserId = host;
        joinAvRoom(m, i,host);
    }

    private void joinAvRoom(boolean m, int i, long hostUserId) {
        LogUtil.d("createlive joinLiveRoom enterAVRoom "+i);
        AVContext avContext = AvControl.getInstance().getAvContext();
        AVRoomMulti.EnterParam.Builder enterParam = new AVRoomMulti.EnterParam.Builder(i);

        // If the host is the current user, the role is "Host" and the mic is always on, whatever m
        // says. Otherwise the role is "NormalMember" and the mic follows m. Example: host 42 and
        // current user 42 with m false still enters with the mic on.
        if(hostUserId == AppGlobals.getCurrentUser().getUserId()){
            enterParam.auth(15L, null).avControlRole("Host").autoCreateRoom(true).isEnableMic(true)
                    .isEnableSpeaker(true);
        }else{
            enterParam.auth(15L, null).avControlRole("NormalMember").autoCreateRoom(true).isEnableMic(m)
                    .isEnableSpeaker(true);
        }

        enterParam.audioCategory(0).videoRecvMode(1);

        enterParam.isDegreeFixed(true);

        // Without an AV context nothing is entered, so no room callback or broadcast follows.
        if (avContext != null) {
            int enterRoom = avContext.enterRoom(roomListener, enterParam.build());

            LogUtil.d("EnterAVRoom " + enterRoom);
        }
    }

    public void exitRoom() {
        // When in a room, RoomEventListener.onExitRoomComplete does the cleanup once the SDK
        // reports back. Otherwise the same cleanup runs at once, so receivers get
        // QUITE_ROOM_SUCCES either way.
        if (inRoom) {
            AVContext avContext = AvControl.getInstance().getAvContext();
            if (avContext != null) {
                avContext.exitRoom();
            }
        } else {
            stopAudioService();
            sendLocalBroadcast(new Intent("com.langu.aiai.QUITE_ROOM_SUCCES"));
        }
    }

    final void startAudioService() {
        // Does nothing when the AV context or its audio control is absent.
        if (AvControl.getInstance() != null && AvControl.getInstance().getAvContext() != null && AvControl.getInstance().getAvContext().getAudioCtrl() != null) {
            AvControl.getInstance().getAvContext().getAudioCtrl().startTRAEService();
        }
    }

    final void stopAudioService() {
        if (AvControl.getInstance() != null && AvControl.getInstance().getAvContext() != null && AvControl.getInstance().getAvContext().getAudioCtrl() != null) {
            AvControl.getInstance().getAvContext().getAudioCtrl().stopTRAEService();
        }
    }

    /**
     * Despite the name, this sends an ordinary broadcast through the application context.
     */
    void sendLocalBroadcast(Intent intent) {
        MCApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * Holds the ids from the latest endpoint event 3 or 7; each such event replaces the contents
     * and sends this same list object.
     */
    ArrayList<String> cameraIds = new ArrayList<>();
    /**
     * Created with this during construction; RoomEventListener only stores the reference.
     */
    private AVRoomMulti.EventListener roomListener = new RoomEventListener(this);
}
