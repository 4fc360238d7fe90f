package com.norvitix.android.ui.enums;

/**
 * Discount 2 and SubTotal 3 match BillingDetailItemEnum; ServiceCharge there is 6.
 */
public enum FSBillingDetailEnum {
    ServiceCharge(1),
    Discount(2),
    SubTotal(3);

    private FSBillingDetailEnum(int value){
        this.value = value;
    }

    private int value;

    public int value(){
        return this.value;
    }
}
