/*
 * Gives phone confirmation states the spaced codes 0, 5, 7 and 10, so value() is needed to compare
 * states numerically.
 */
package com.norvitix.android.ui.enums;

public enum PhoneConfirmStatusEnum {
    NoPhoneInput(0),
    Pending(5),
    PhoneOwnerChange(7),
    active(10);

    private int value;

    private PhoneConfirmStatusEnum(int paramVal) {
        this.value = paramVal;
    }

    public int value() {
        return this.value;
    }
}
