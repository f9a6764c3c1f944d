/*
 * Names the two payment channels and exposes their numeric tags; there is no lookup from a tag
 * back to a constant.
 */
package com.belnorex.haile19.enums;

/**
 * Payment channel. The tags match the {@code payway} parameter PayTask sends:
 * ALI_PAY 1, WX_PAY 2.
 */
public enum PayWay {
    ALI_PAY(1),
    WX_PAY(2);

    private final int tag;

    PayWay(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
