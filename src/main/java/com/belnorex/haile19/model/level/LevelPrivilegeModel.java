/*
 * Holds three privilege codes as strings: a sound wave code, a room font colour and a call
 * background. Nothing here parses or checks them, so a colour such as FF0000 stays text until a
 * caller converts it. Instances are nested in UserModel and are serialized along with it.
 */
package com.belnorex.haile19.model.level;

import java.io.Serializable;

/**
 * Codes of the user's level privileges ("0" = none; colours are hex without '#').
 */
public class LevelPrivilegeModel implements Serializable {
    private String soundWaveCode;
    private String roomFontColorCode;
    private String callBackgroundCode;

    public String getSoundWaveCode() {
        return soundWaveCode;
    }

    public void setSoundWaveCode(String soundWaveCode) {
        this.soundWaveCode = soundWaveCode;
    }

    public String getRoomFontColorCode() {
        return roomFontColorCode;
    }

    public void setRoomFontColorCode(String roomFontColorCode) {
        this.roomFontColorCode = roomFontColorCode;
    }

    public String getCallBackgroundCode() {
        return callBackgroundCode;
    }

    public void setCallBackgroundCode(String callBackgroundCode) {
        this.callBackgroundCode = callBackgroundCode;
    }
}
