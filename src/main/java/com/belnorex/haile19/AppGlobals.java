/*
 * Holds process-wide static state shared across the app: the token, current user, level
 * privileges, current room and one-to-one call, seat index, tag list and download folders on
 * external storage. Most values are plain public fields that callers read and write directly. The
 * user is loaded lazily: getCurrentUser falls back to the database and then to a JSON copy in
 * preferences before it returns null.
 */
package com.belnorex.haile19;

import android.os.Environment;

import com.belnorex.haile19.dao.UserDao;
import com.belnorex.haile19.model.TagModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.level.LevelPrivilegeModel;
import com.belnorex.haile19.model.p2p.P2PModel;
import com.belnorex.haile19.model.room.RoomModel;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AppGlobals {
    public static String token = "";
    public static long lastRefreshTime = 0;
    public static String appCode = "19";
    private static UserModel currentUser = null;
    private static LevelPrivilegeModel levelPrivilege = null;
    public static RoomModel currentRoom = null;
    public static P2PModel currentP2P = null;
    /**
     * Starts at -1 until setSeatIndex is called.
     */
    private static int seatIndex = -1;
    public static int defaultPage = 1;
    /**
     * Used by isIdBelowThreshold; for example, id 9999 is below the default 10000, and id 10000 is
     * not.
     */
    public static int idThreshold = 10000;
    public static List<TagModel> tagList = new ArrayList<>();
    public static MCApplication application = null;
    /**
     * These paths are built once at class load from the external storage root, and each ends in a
     * slash so a file name can be appended.
     */
    public static final String picDownloadDir = Environment.getExternalStorageDirectory()+"/haile19/Downloader/pic/";
    public static final String apkDownloadDir = Environment.getExternalStorageDirectory()+"/haile19/Downloader/apk/";
    public static final String voiceDownloadDir = Environment.getExternalStorageDirectory()+"/haile19/Downloader/voice/";
    public static final String videoDownloadDir = Environment.getExternalStorageDirectory()+"/haile19/Downloader/video/";

    public static final String otherApkDownloadDir = Environment.getExternalStorageDirectory()+"/other/Downloader/apk/";

    /**
     * Never returns null: with nothing stored, each call returns a fresh default
     * LevelPrivilegeModel that is not cached, so changes made to it are lost.
     */
    public static LevelPrivilegeModel getLevelPrivilege() {
        if (levelPrivilege != null)
            return levelPrivilege;
        else
            return new LevelPrivilegeModel();
    }

    public static void setLevelPrivilege(LevelPrivilegeModel levelPrivilege) {
        AppGlobals.levelPrivilege = levelPrivilege;
    }

    public static void setCurrentUser(UserModel user) {
        AppGlobals.currentUser = user;
    }

    /**
     * The lookup goes in order: the cached field, then the UserDao record, then the JSON stored
     * under SpKey.ISME. The first hit is cached, and null is returned if all three are empty.
     */
    public static UserModel getCurrentUser() {

        if (currentUser == null) {
            currentUser = UserDao.getInstance(MCApplication.getInstance()).getUser();
        }
        if (currentUser==null){
            String isMe = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.ISME,"");
            // A blank preference means no saved user, so parsing is skipped.
            if (!StringUtil.isBlank(isMe)) {
                currentUser = JsonUtil.Json2T(isMe, UserModel.class);
            }
        }
        return currentUser;
    }

    public static int getSeatIndex() {
        return seatIndex;
    }

    public static void setSeatIndex(int seatIndex) {
        AppGlobals.seatIndex = seatIndex;
    }

    public static boolean isIdBelowThreshold(long id) {
        return id < idThreshold;
    }


    /**
     * The passed list is stored as it is, not copied, and a null argument leaves the field null.
     */
    public static void setTagList(List<TagModel> tagList) {
        if (AppGlobals.tagList == null)
            AppGlobals.tagList = new ArrayList<>();
        AppGlobals.tagList = tagList;
    }


}
