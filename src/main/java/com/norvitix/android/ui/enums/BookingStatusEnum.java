/*
 * Maps booking states to int codes through value(); the codes run 1 to 8 in declaration order,
 * then Confirm jumps to 10.
 */
package com.norvitix.android.ui.enums;

public enum BookingStatusEnum {
    Deactivated(1),
    Replaced(2),
    Cancel(3),
    NoShow(4),
    Pending(5),
    WaitingDeposit(6),
    AwaitingConfirm(7),
    PendingEdit(8),
    Confirm(10);

    private BookingStatusEnum(int value){
        this.value = value;
    }

    private int value;

    public int value(){
        return this.value;
    }
}
