package com.norvitix.android.ui.enums;

/**
 * How an offer is redeemed (the server's redeemMethodId). Written from its callers: only
 * REDEEM_METHOD_AML_TEXT_OFFER's code (37) is attested in the code (CallForBookDialogFragment);
 * the other codes are not known from this tree and are numbered in order.
 */
public enum OfferRedeemMethodEnum {
    REDEEM_METHOD_PRINT(1),
    REDEEM_METHOD_Mobile(2),
    REDEEM_METHOD_CARD(3),
    REDEEM_METHOD_QRINAPP(4),
    REDEEM_METHOD_STANDALONE(5),
    REDEEM_METHOD_LASTMINS(6),
    REDEEM_METHOD_RETENTION(7),
    REDEEM_METHOD_VOUCHER(8),
    REDEEM_METHOD_DISCOUNT(9),
    REDEEM_METHOD_WALKIN(10),
    REDEEM_METHOD_LIMITED_OFFER(11),
    REDEEM_METHOD_AML_TEXT_OFFER(37);

    private int value;

    private OfferRedeemMethodEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
