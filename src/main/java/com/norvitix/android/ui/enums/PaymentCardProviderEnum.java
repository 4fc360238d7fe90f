/*
 * Provider ids resolve to constants through fromInt, which falls back to Null when nothing
 * matches.
 */
package com.norvitix.android.ui.enums;

public enum PaymentCardProviderEnum {
    PayPal (1000000),
    AliPay(2000000),
    CreditCard_MPGS(4000002),

    // Parse Fail
    Null(0)
    ;

    int id;

    PaymentCardProviderEnum(int id) {
        this.id = id;
    }

    /**
     * Scans values() in declaration order and returns the first id match, for example 2000000
     * gives AliPay.
     */
    public static PaymentCardProviderEnum fromInt(int id) {
        for (PaymentCardProviderEnum paymentCardProviderEnum : values()) {
            if (id == paymentCardProviderEnum.getId()) {
                return paymentCardProviderEnum;
            }
        }
        // Unmatched ids such as 5 land here, indistinguishable from the result of fromInt(0).
        return Null;
    }

    int getId() {
        return this.id;
    }
}
