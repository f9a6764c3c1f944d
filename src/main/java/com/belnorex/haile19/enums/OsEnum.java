/*
 * Holds the numeric platform code; ANDROID is the only constant, so getType() always returns 1.
 */
package com.belnorex.haile19.enums;

/**
 * Client platform sent as the {@code os} request parameter. Code: ANDROID 1.
 */
public enum OsEnum {
    ANDROID(1);

    private final int type;

    OsEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
