/*
 * Assigns each booking appeal type an int code; the codes are 1, 3 and 4, and no constant has 2.
 */
package com.norvitix.android.ui.enums;

public enum BookingAppealTypeEnum {
    NOT_SHOW(1), SEAT_CHANGE(3), CANCEL(4),;

    BookingAppealTypeEnum(int value) {
        this.value = value;
    }

    private int value;

    public int getValue() {
        return value;
    }
}
