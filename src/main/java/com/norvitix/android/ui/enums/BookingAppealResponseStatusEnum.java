package com.norvitix.android.ui.enums;

/**
 * The status of a booking appeal (no-show, seat change, cancellation) as the server reports it in
 * appeal.currentStatus; 0 means no appeal.
 */
public enum BookingAppealResponseStatusEnum {
    Pending(1), Submitted(2), Accept(3), Rejected(4);

    BookingAppealResponseStatusEnum(int value) {
        this.value = value;
    }

    private final int value;

    public int getValue() {
        return value;
    }
}
