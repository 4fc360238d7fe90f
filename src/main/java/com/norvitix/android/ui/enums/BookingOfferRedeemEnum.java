package com.norvitix.android.ui.enums;

/**
 * Redeem state of a booking offer. Callers compare TMOfferModel.isOfferRedeemable with ordinal(),
 * so the order of the constants is the server's code order.
 */
public enum BookingOfferRedeemEnum {
    Enable,
    Disable,
    Invisible
}
