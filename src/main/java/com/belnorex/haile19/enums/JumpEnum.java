/*
 * Resolves the number inside a jump link to an in-app destination constant.
 */
package com.belnorex.haile19.enums;

/**
 * In-app destination of a {@code [JUMP=n]} link in a system message (see JumpSpan).
 * Codes: HOME 1, DYNAMIC 2, FEMALE_MAKE_MONEY_STRATEGY 3, ONE_TASK 4, VIP 5, PRIVILEGE 6,
 * PRICE 7, DEFENDERS 8.
 */
public enum JumpEnum {
    HOME(1),
    DYNAMIC(2),
    FEMALE_MAKE_MONEY_STRATEGY(3),
    ONE_TASK(4),
    VIP(5),
    PRIVILEGE(6),
    PRICE(7),
    DEFENDERS(8);

    private final int type;

    JumpEnum(int type) {
        this.type = type;
    }

    /**
     * The destination with this code, or null for an unknown one.
     */
    public static JumpEnum get(int type) {
        // Scans the eight constants in order and returns the first whose code matches; codes
        // outside 1 to 8 fall through to null.
        for (JumpEnum jump : values()) {
            if (jump.type == type) {
                return jump;
            }
        }
        return null;
    }
}
