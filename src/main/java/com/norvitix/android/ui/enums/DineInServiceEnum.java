/*
 * Codes the two dine-in service kinds, quick service as 1 and full service as 2.
 */
package com.norvitix.android.ui.enums;

public enum DineInServiceEnum {
    quickSerVice(1),
    fullService(2);

    DineInServiceEnum(int value){
        this.value = value;
    }

    private int value;

    public int value(){
        return this.value;
    }
}
