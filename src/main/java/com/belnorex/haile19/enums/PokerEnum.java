/*
 * Lists the 52 cards, each with an id, a rank and a suit, and turns a received card id back into a
 * card. Rank and suit are public fields for drawing, while the id stays private and is reached
 * only through getPokerEnumById.
 */
package com.belnorex.haile19.enums;

/**
 * A playing card of the poker prop (GroupChatPropDo.pokers holds their ids). {@code num} runs 1 to
 * 13 (1 = ace, 11 to 13 = J, Q, K); {@code type} is the suit as PokerHandView draws it:
 * 1 diamonds, 2 clubs, 3 hearts, 4 spades. Card id = (type - 1) * 13 + num, so 1 to 52.
 */
public enum PokerEnum {
    DIAMOND_A(1, 1, 1),
    DIAMOND_2(2, 2, 1),
    DIAMOND_3(3, 3, 1),
    DIAMOND_4(4, 4, 1),
    DIAMOND_5(5, 5, 1),
    DIAMOND_6(6, 6, 1),
    DIAMOND_7(7, 7, 1),
    DIAMOND_8(8, 8, 1),
    DIAMOND_9(9, 9, 1),
    DIAMOND_10(10, 10, 1),
    DIAMOND_J(11, 11, 1),
    DIAMOND_Q(12, 12, 1),
    DIAMOND_K(13, 13, 1),
    /**
     * Clubs start at 14, since (2 - 1) * 13 + 1 = 14.
     */
    CLUB_A(14, 1, 2),
    CLUB_2(15, 2, 2),
    CLUB_3(16, 3, 2),
    CLUB_4(17, 4, 2),
    CLUB_5(18, 5, 2),
    CLUB_6(19, 6, 2),
    CLUB_7(20, 7, 2),
    CLUB_8(21, 8, 2),
    CLUB_9(22, 9, 2),
    CLUB_10(23, 10, 2),
    CLUB_J(24, 11, 2),
    CLUB_Q(25, 12, 2),
    CLUB_K(26, 13, 2),
    HEART_A(27, 1, 3),
    HEART_2(28, 2, 3),
    HEART_3(29, 3, 3),
    HEART_4(30, 4, 3),
    HEART_5(31, 5, 3),
    HEART_6(32, 6, 3),
    HEART_7(33, 7, 3),
    HEART_8(34, 8, 3),
    HEART_9(35, 9, 3),
    HEART_10(36, 10, 3),
    HEART_J(37, 11, 3),
    HEART_Q(38, 12, 3),
    HEART_K(39, 13, 3),
    SPADE_A(40, 1, 4),
    SPADE_2(41, 2, 4),
    SPADE_3(42, 3, 4),
    SPADE_4(43, 4, 4),
    SPADE_5(44, 5, 4),
    SPADE_6(45, 6, 4),
    SPADE_7(46, 7, 4),
    SPADE_8(47, 8, 4),
    SPADE_9(48, 9, 4),
    SPADE_10(49, 10, 4),
    SPADE_J(50, 11, 4),
    SPADE_Q(51, 12, 4),
    SPADE_K(52, 13, 4);

    private final int id;
    /**
     * num and type are public final, so callers read them directly; there are no getters.
     */
    public final int num;
    public final int type;

    PokerEnum(int id, int num, int type) {
        this.id = id;
        this.num = num;
        this.type = type;
    }

    /**
     * The card with this id, or null for an unknown one.
     */
    public static PokerEnum getPokerEnumById(int id) {
        // A linear scan over 52 constants. For example, id 38 gives HEART_Q because (3 - 1) * 13 +
        // 12 = 38, while 0 or 53 return null.
        for (PokerEnum card : values()) {
            if (card.id == id) {
                return card;
            }
        }
        return null;
    }
}
