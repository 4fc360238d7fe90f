/*
 * Numbers partner promotion services 1 to 5; some names shared with OfferCodeServiceTypeEnum carry
 * different codes here, such as DineIn 3 versus 4.
 */
package com.norvitix.android.ui.enums;

public enum PartnerPromotionServiceEnum {
    Voucher (1),
    TakeAway(2),
    DineIn(3),
    orpay(4),
    Booking(5)
    ;

    private int value;

    private PartnerPromotionServiceEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
