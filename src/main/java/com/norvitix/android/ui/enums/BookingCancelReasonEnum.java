/*
 * Gives each booking cancellation reason an int code via value(); Others takes 255, well apart
 * from 0 to 2.
 */
package com.norvitix.android.ui.enums;

public enum BookingCancelReasonEnum {
    Default(0), CapacityFull(1), DinnerRequest(2), Others(255);

    private BookingCancelReasonEnum(int value){
        this.value = value;
    }

    private int value;

    public int value(){
        return this.value;
    }
}
