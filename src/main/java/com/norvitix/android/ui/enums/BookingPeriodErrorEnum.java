/*
 * Numbers three meal periods 1 to 3; Dinner is 3 here while BookingPeriodEnum gives it 4.
 */
package com.norvitix.android.ui.enums;

public enum BookingPeriodErrorEnum {
    Breakfast(1),
    Lunch(2),
    Dinner(3);

    BookingPeriodErrorEnum(int value){
        this.value = value;
    }

    private int value;

    public int value(){
        return this.value;
    }
}
