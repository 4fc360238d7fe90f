/*
 * Written in hex, the codes are plain 1 to 7, each its ordinal plus one, and value() returns them.
 */
package com.norvitix.android.ui.enums;

public enum ShortReviewTypeEnum {
    Booking (0x01),
    Voucher (0x02),
    Delivery (0x03),
    Takeaway (0x04),
    SpotPayment(0x05),
    DineIn (0x06),
    OrDelivery(0x07);
    
    private int value;

    private ShortReviewTypeEnum (int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
