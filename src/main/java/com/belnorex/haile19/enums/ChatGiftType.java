/*
 * Maps drawType codes to gift constants and back.
 */
package com.belnorex.haile19.enums;

/**
 * How a room gift is drawn (GroupChatGiftDo.drawType). Codes: GIFT_A 1 (small tip), GIFT_B 2,
 * GIFT_C 3, GIFT_D 4 (the sliding banners; callers test the range after A up to D), GIFT_E_SHIP 5,
 * GIFT_E_AIRFLY 6, GIFT_E_CASTLE 7, GIFT_E_ANGLE 8.
 */
public enum ChatGiftType {
    GIFT_A(1),
    GIFT_B(2),
    GIFT_C(3),
    GIFT_D(4),
    GIFT_E_SHIP(5),
    GIFT_E_AIRFLY(6),
    GIFT_E_CASTLE(7),
    GIFT_E_ANGLE(8);

    private final int type;

    ChatGiftType(int type) {
        this.type = type;
    }

    /**
     * This instance getter returns the code; the static getType overload below takes a code and
     * returns the constant.
     */
    public int getType() {
        return type;
    }

    /**
     * The constant with this draw type, or null for an unknown one.
     */
    public static ChatGiftType getType(int type) {
        // A linear scan, and each call allocates a fresh values() array; a code outside 1 to 8
        // returns null after eight comparisons.
        for (ChatGiftType giftType : values()) {
            if (giftType.type == type) {
                return giftType;
            }
        }
        return null;
    }
}
