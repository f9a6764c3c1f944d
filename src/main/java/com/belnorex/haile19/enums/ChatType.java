/*
 * Names the thirty message body type codes and converts both ways: getType() gives the code to
 * store, and getType(int) turns a received code back into a constant.
 */
package com.belnorex.haile19.enums;

/**
 * Type of an IM message body (the {@code type} of ChatDo and GroupChatDo).
 * Codes: one-to-one TEXT 1, IMAGE 2, SOUND 3, SUPERTEXT 4, GIFT 5, CHAT_GIFT 6, NOTIFY 7,
 * NOTIFY_MORE 8, SAY_HI 9, VIDEO 10; room PROP 11, FACE 12, SEAT 13, MANAGE 14, STATE 15,
 * UPDATE 16, PASS 17, MULTIPROP 18, ATMOSPHERE 19, CLOSE 20, BROADCAST 21; call CONNECT 22,
 * DISCONNECT 23, POINT 24, CALL 25, CALL_INVITE 26; system APPRAISAL 27, UPDATEINFO 28,
 * FREEZE 29, IM_READ 30.
 */
public enum ChatType {
    TEXT(1),
    IMAGE(2),
    SOUND(3),
    SUPERTEXT(4),
    GIFT(5),
    CHAT_GIFT(6),
    NOTIFY(7),
    NOTIFY_MORE(8),
    SAY_HI(9),
    VIDEO(10),
    PROP(11),
    FACE(12),
    SEAT(13),
    MANAGE(14),
    STATE(15),
    UPDATE(16),
    PASS(17),
    MULTIPROP(18),
    ATMOSPHERE(19),
    CLOSE(20),
    BROADCAST(21),
    CONNECT(22),
    DISCONNECT(23),
    POINT(24),
    CALL(25),
    CALL_INVITE(26),
    APPRAISAL(27),
    UPDATEINFO(28),
    FREEZE(29),
    IM_READ(30);

    private final int type;

    ChatType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The constant with this code, or null for a code no constant has.
     */
    public static ChatType getType(int type) {
        // Walks all thirty constants in order, so a lookup costs up to thirty comparisons. A code
        // outside 1 to 30 gives null, and a Java switch on a null enum throws
        // NullPointerException.
        for (ChatType chatType : values()) {
            if (chatType.type == type) {
                return chatType;
            }
        }
        return null;
    }
}
