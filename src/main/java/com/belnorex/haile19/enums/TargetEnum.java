/*
 * Turns a byte destination code into a target constant; the code itself has no getter.
 */
package com.belnorex.haile19.enums;

/**
 * In-app destination of MCUtil.appSkip. Codes: PAY 1, SETTING 2, INNER_WEBVIEW 3, OUTER_WEBVIEW 4.
 */
public enum TargetEnum {
    PAY((byte) 1),
    SETTING((byte) 2),
    INNER_WEBVIEW((byte) 3),
    OUTER_WEBVIEW((byte) 4);

    private final byte type;

    TargetEnum(byte type) {
        this.type = type;
    }

    /**
     * The destination with this code, or null for an unknown one.
     */
    public static TargetEnum getType(byte type) {
        // A linear scan in declaration order; codes outside 1 to 4 return null, and an int
        // argument must first be narrowed to byte.
        for (TargetEnum target : values()) {
            if (target.type == type) {
                return target;
            }
        }
        return null;
    }
}
