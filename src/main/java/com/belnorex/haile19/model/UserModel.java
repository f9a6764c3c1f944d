/*
 * Holds one user's profile, session and display data as a flat set of fields with plain accessors.
 * No accessor checks, copies or derives anything, so a getter returns exactly what the last setter
 * stored. Primitive fields default to 0 or false. birth and groupId are boxed, so they can hold
 * null as well as 0. Returned lists and nested objects are the stored instances, so changing them
 * changes the user. When the object is written with Java serialization, every nested object
 * reached from it must be serializable too. LevelPrivilegeModel is.
 */
package com.belnorex.haile19.model;

import com.belnorex.haile19.model.level.LevelPrivilegeModel;
import com.belnorex.haile19.model.vip.VipModel;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server sends it (login, profile, lists) and as UserDao keeps it.
 */
public class UserModel implements Serializable {
    /**
     * This is the only numeric identity field. Nothing in the class ties isMe, token or groupId to
     * it.
     */
    private long userId;
    private String nick;
    private String face;
    /** 1 = male, otherwise female (see MCUtil.getDefaultHead) */
    private int sex;
    /** birthday in milliseconds; null or 0 when unset */
    private Long birth;
    private int grade;
    private String sign;
    private String city;
    /** call price in gold per minute */
    private int fee;
    /** the user's own room; null or 0 when none */
    private Integer groupId;
    private String token;
    private String usersig;
    private String syncVersion;
    /**
     * This flag is set by callers only and is never computed from userId.
     */
    private boolean isMe;
    private VipModel vipModel;
    private LevelPrivilegeModel levelPrivilegeModel;
    /**
     * The stored list is returned as is. It is null until set, and an empty list is kept as empty.
     */
    private List<FeatureTagDO> appraisalTags;
    private boolean real;
    private boolean online;
    private boolean hasFollow;
    /**
     * chatting, mode, newFlag and state are ints whose values the class never restricts.
     */
    private int chatting;
    private int mode;
    private int newFlag;
    private String eventDesc;
    /**
     * The score is kept as text while wealth and charm are ints, so sorting or adding scores needs
     * parsing first.
     */
    private String score;
    private int wealth;
    private int charm;
    private int follows;
    private String soundRecord;
    /** milliseconds */
    private long soundRecordTime;
    private long ctime;
    private int state;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * This returns the boxed value. Assigning it to a long when it is null throws
     * NullPointerException, so check for null before unboxing.
     */
    public Long getBirth() {
        return birth;
    }

    public void setBirth(Long birth) {
        this.birth = birth;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    /**
     * Like birth, this is boxed. Unboxing a null groupId into an int throws NullPointerException.
     */
    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsersig() {
        return usersig;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }

    public String getSyncVersion() {
        return syncVersion;
    }

    public void setSyncVersion(String syncVersion) {
        this.syncVersion = syncVersion;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setIsMe(boolean isMe) {
        this.isMe = isMe;
    }

    public VipModel getVipModel() {
        return vipModel;
    }

    public void setVipModel(VipModel vipModel) {
        this.vipModel = vipModel;
    }

    public LevelPrivilegeModel getLevelPrivilegeModel() {
        return levelPrivilegeModel;
    }

    public void setLevelPrivilegeModel(LevelPrivilegeModel levelPrivilegeModel) {
        this.levelPrivilegeModel = levelPrivilegeModel;
    }

    public List<FeatureTagDO> getAppraisalTags() {
        return appraisalTags;
    }

    public void setAppraisalTags(List<FeatureTagDO> appraisalTags) {
        this.appraisalTags = appraisalTags;
    }

    public boolean isReal() {
        return real;
    }

    public void setReal(boolean real) {
        this.real = real;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public int getChatting() {
        return chatting;
    }

    public void setChatting(int chatting) {
        this.chatting = chatting;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getWealth() {
        return wealth;
    }

    public void setWealth(int wealth) {
        this.wealth = wealth;
    }

    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public String getSoundRecord() {
        return soundRecord;
    }

    public void setSoundRecord(String soundRecord) {
        this.soundRecord = soundRecord;
    }

    /**
     * The value is in milliseconds, unlike DynamicModel.voiceTime, which is in seconds. A 5-second
     * clip is 5000 here but 5 there.
     */
    public long getSoundRecordTime() {
        return soundRecordTime;
    }

    public void setSoundRecordTime(long soundRecordTime) {
        this.soundRecordTime = soundRecordTime;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
