/*
 * Card statuses carry the codes 5, 9 and 10, none equal to its ordinal, read through value().
 */
package com.norvitix.android.ui.enums;

public enum UserCreditCardStatusEnum {

    UserCreditCardStatusExpired(5),
    UserCreditCardStatusDelete(9),
    UserCreditCardStatusActive(10);

    private int value;

    private UserCreditCardStatusEnum(int paramVal) {
        value = paramVal;
    }

    public int value() {
        return value;
    }
}
