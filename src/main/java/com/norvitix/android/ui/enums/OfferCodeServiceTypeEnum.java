/*
 * Numbers the service types 1 to 7 in declaration order, so value() is ordinal() plus one for
 * every constant.
 */
package com.norvitix.android.ui.enums;

public enum OfferCodeServiceTypeEnum {
    Booking(1),
    TakeAway(2),
    Voucher(3),
    DineIn(4),
    BookingMenu(5),
    Delivery(6),
    ORPay(7);

    private int value;

    public int value() {
        return value;
    }

    private OfferCodeServiceTypeEnum (int value) {
        this.value = value;
    }
}
