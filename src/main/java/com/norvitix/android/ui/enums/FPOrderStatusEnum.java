/*
 * Maps order states to the codes 0, 5 and 10 for cancelled, pending and success, read through
 * value().
 */
package com.norvitix.android.ui.enums;

public enum FPOrderStatusEnum {
    FPOrderStatusCancelled(0),
    FPOrderStatusPending(5),
    FPOrderStatusSuccess(10);

    private FPOrderStatusEnum(int value){
        this.value = value;
    }

    private int value;

    public int value(){
        return this.value;
    }
}
