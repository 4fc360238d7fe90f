/*
 * Gives each billing line type an int code from 1 to 7 in declaration order, so value() always
 * equals ordinal() plus one.
 */
package com.norvitix.android.ui.enums;

public enum BillingDetailItemEnum {
    BillingPriceTypeOthersCharge(1),
    BillingPriceTypeDiscount(2),
    BillingPriceTypeSubTotal(3),
    BillingPriceTypePromoCode(4),
    BillingPriceTypeOffer(5),
    BillingPriceTypeServiceCharge(6),
    BillingPriceTypeDelivery(7);


    private BillingDetailItemEnum(int value) {
        this.value = value;
    }

    private int value;

    public int value() {
        return this.value;
    }
}
