/*
 * Gives four sub-types the codes 11, 12, 13 and 15; no constant holds 14, and value() only maps
 * constant to code.
 */
package com.norvitix.android.ui.enums;

public enum OfferSubTypeEnum {
    PaymentOfferModelSubTypeCampaign(11),
    PaymentOfferModelSubTypePayAtTable(12),
    PaymentOfferModelSubTypePayAtTableHangSeng(13),
    PaymentOfferModelSubTypeCampaignPartner(15);

    private int value;

    private OfferSubTypeEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
