/*
 * Codes 0 to 7 match each constant's ordinal, while COUPON_PAYMENTPENDING and COUPON_PAYMENTFAIL
 * jump to 98 and 99, so value() and ordinal() differ only for those two.
 */
package com.norvitix.android.ui.enums;

public enum OfferCurrentStatusEnum {
    COUPON_STATUS_NOT_STARTED(0),
    COUPON_STATUS_EXPIRED(1),
    COUPON_STATUS_ACTIVE(2),
    COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA(3),
    COUPON_STATUS_ACTIVE_AND_REACHED_QUOTA(4),
    COUPON_STATUS_ACTIVE_AND_REDEEMED(5),
    COUPON_SLOD_OUT(6),
    COUPON_REFUNDED(7),
    COUPON_PAYMENTPENDING(98),
    COUPON_PAYMENTFAIL(99);

    private int value;

    OfferCurrentStatusEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
