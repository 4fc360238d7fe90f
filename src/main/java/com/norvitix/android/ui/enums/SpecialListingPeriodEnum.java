/*
 * Meal periods get codes 1 to 7 in declaration order, each its ordinal plus one, read through
 * value().
 */
package com.norvitix.android.ui.enums;

public enum SpecialListingPeriodEnum {
    Breakfast(1),
    Lunch(2),
    Dinner(3),
    LateSupper(4),
    TeaBuffet(5),
    Brunch(6),
    AllDay(7);

    private int value;

    private SpecialListingPeriodEnum (int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
