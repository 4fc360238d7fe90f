/*
 * Maps booking menu states to int codes read through value(); the codes are 0, 1, 2 and 4, so none
 * equals 3.
 */
package com.norvitix.android.ui.enums;

public enum BookingMenuStatusEnum {
    BookingMenuStatusInactive (0),
    BookingMenuStatusExpired (1),
    BookingMenuStatusActive (2),
    BookingMenuStatusActiveAndReachedQuota (4);

    private BookingMenuStatusEnum(int value) {
        this.value = value;
    }
    private int value;
    public int value(){
        return this.value;
    }
}
