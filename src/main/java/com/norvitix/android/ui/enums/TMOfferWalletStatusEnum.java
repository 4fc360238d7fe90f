/*
 * Wallet statuses step by five, 0, 5, 10 and 15, so value() equals five times the ordinal for
 * every constant.
 */
package com.norvitix.android.ui.enums;

public enum TMOfferWalletStatusEnum {
    TMOfferWalletStatusDisabled(0),
    TMOfferWalletStatusCanClaim(5),
    TMOfferWalletStatusCanBook(10),
    TMOfferWalletStatusRedeemed(15);

    private int value;

    private TMOfferWalletStatusEnum(int paramVal) {
        value = paramVal;
    }

    public int value() {
        return value;
    }
}
