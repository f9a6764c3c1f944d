/*
 * Maps the integer atmosphere sound codes to constants and back.
 */
package com.belnorex.haile19.enums;

/**
 * Room atmosphere sound. The codes 1 to 5 follow the order of the atmosphere menu items in
 * RoomActivity (position + 1): LAUGH 1, APPLOUD 2, CHEER 3, CATCALL 4, MUSIC 5.
 */
public enum AtmosphereEnum {
    LAUGH(1),
    APPLOUD(2),
    CHEER(3),
    CATCALL(4),
    MUSIC(5);

    private final int index;

    AtmosphereEnum(int index) {
        this.index = index;
    }

    /**
     * The sound with this index, or null for an unknown one.
     */
    public static AtmosphereEnum get(int index) {
        // A linear scan over values(); the codes are unique, so at most one constant matches, and
        // 0 or 6 give null.
        for (AtmosphereEnum atmosphere : values()) {
            if (atmosphere.index == index) {
                return atmosphere;
            }
        }
        return null;
    }
}
