/*
 * Numbers meal periods for bookings, with AllDay as 0 and the named periods 1 to 6, read via
 * value().
 */
package com.norvitix.android.ui.enums;

public enum BookingPeriodEnum {
    AllDay(0),
    Breakfast(1),
    Lunch(2),
    AfternoonTea(3),
    Dinner(4),
    LateNight(5),
    Brunch(6);



    BookingPeriodEnum(int value){
        this.value = value;
    }

    private int value;

    public int value() {
        return this.value;
    }
}
