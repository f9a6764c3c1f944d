/*
 * Recognises the reserved user ids of the system accounts so they can be told apart from ordinary
 * users.
 */
package com.belnorex.haile19.enums;

/**
 * Reserved IM accounts that post system notices (all below AppGlobals.idThreshold).
 * User ids: SYSTEM 1 (notices), DYNAMIC 2 (feed messages), P2P 3 (missed calls).
 */
public enum SystemUid {
    SYSTEM(1L),
    DYNAMIC(2L),
    P2P(3L);

    private final long userId;

    SystemUid(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * The system account with this user id, or null for an ordinary user.
     */
    public static SystemUid getSystem(long userId) {
        // Matches on exact long equality across the three accounts; every other id yields null.
        for (SystemUid system : values()) {
            if (system.userId == userId) {
                return system;
            }
        }
        return null;
    }
}
