/*
 * Turns MANAGE message type codes into constants; the code field has no getter, so conversion only
 * goes from int to constant.
 */
package com.belnorex.haile19.enums;

/**
 * Room management action carried by a MANAGE message (GroupChatManageDo.type).
 * Codes: ADMIN_KICK 1, ADMIN_HOLD 2, SEAT_HOLD 3, SEAT_KICK 4.
 */
public enum ChatManageType {
    ADMIN_KICK(1),
    ADMIN_HOLD(2),
    SEAT_HOLD(3),
    SEAT_KICK(4);

    private final int type;

    ChatManageType(int type) {
        this.type = type;
    }

    /**
     * The constant with this code, or null for an unknown one.
     */
    public static ChatManageType getType(int type) {
        // Scans the four constants in declaration order; 0 or 5 give null.
        for (ChatManageType manageType : values()) {
            if (manageType.type == type) {
                return manageType;
            }
        }
        return null;
    }
}
