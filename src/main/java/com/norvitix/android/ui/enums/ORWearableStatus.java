package com.norvitix.android.ui.enums;

/**
 * Codes equal ordinal() (0 to 3) only while this declaration order holds.
 */
public enum ORWearableStatus {
    Normal(0),
    NoGPS(1),
    NoConnection(2),
    NonMember(3);

    private int value;

    private ORWearableStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
