/*
 * Codes run 1 to 6 as ordinal plus one, then CashVoucher jumps to 25; value() returns the stored
 * code.
 */
package com.norvitix.android.ui.enums;

public enum OfferTypeEnum {
    Restaurant(1),
    Card(2),
    Vouchers(3),
    BookingOffer(4),
    RetentionOffer(5),
    Landmark(6),
    CashVoucher(25);

    private int value;

    private OfferTypeEnum(int paramVal) {
        this.value = paramVal;
    }

    public int value() {
        return this.value;
    }
}
