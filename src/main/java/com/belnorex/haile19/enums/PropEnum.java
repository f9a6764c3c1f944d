/*
 * Converts between byte prop ids and prop constants in both directions.
 */
package com.belnorex.haile19.enums;

/**
 * Room prop. The ids are the positions in RoomPropView's grid plus one, which is what
 * SendPropTask sends: LIGHT 1, DICE 2, MORRA 3, COIN 4, DRAW 5, POKER 6.
 */
public enum PropEnum {
    LIGHT((byte) 1),
    DICE((byte) 2),
    MORRA((byte) 3),
    COIN((byte) 4),
    DRAW((byte) 5),
    POKER((byte) 6);

    private final byte id;

    PropEnum(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }

    /**
     * The prop with this id, or null for an unknown one.
     */
    public static PropEnum getPropById(byte id) {
        // The comparison is between bytes, so an int must be cast first, and (byte) 262 wraps to 6
        // and matches POKER.
        for (PropEnum prop : values()) {
            if (prop.id == id) {
                return prop;
            }
        }
        return null;
    }
}
