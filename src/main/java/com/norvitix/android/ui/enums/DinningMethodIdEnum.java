package com.norvitix.android.ui.enums;

/**
 * Dining method ids sent with a review (the create-review editor uses the same codes: 0 no
 * experience, 1 dining in, 2 takeaway, 3 delivery).
 */
public enum DinningMethodIdEnum {
    DINE_IN(1),
    TAKEAWAY(2),
    DELIVERY(3);

    private final int value;

    DinningMethodIdEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
