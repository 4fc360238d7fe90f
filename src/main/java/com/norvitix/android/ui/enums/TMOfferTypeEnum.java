/*
 * Numbers 24 offer types 1 to 24 in declaration order, so value() is ordinal() plus one for every
 * constant, and appending a constant at the end keeps earlier codes unchanged.
 */
package com.norvitix.android.ui.enums;

public enum TMOfferTypeEnum {
    TMOfferTypeRetention(1),
    TMOfferTypeVoucherMeal(2),
    TMOfferTypeDiscount(3),
    TMOfferTypeLastMinute(4),
    TMOfferTypePoint(5),
    TMOfferTypeCampaign(6),
    TMOfferTypeVoucherCash(7),
    TMOfferTypeMarketing(8),
    TMOfferTypeStandalone(9),
    TMOfferTypeYearRoundOffer(10),
    TMOfferTypeLimitedOffer(11),
    TMOfferTypePromoOffer(12),
    TMOfferTypePrepaidOffer(13),
    TMOfferTypeUniversalPromoCode(14),
    TMOfferTypeHsbcOffer(15),
    TMOfferTypeAsiaMilesFreeText(16),
    TMOfferTypePaymentGatewayDiscount(17),
    TMOfferTypeThirdPartyVoucher(18),
    TMOfferTypeDeliveryCode(19),
    TMOfferTypePromotionCampaign(20),
    TMOfferTypeartnerPromotion(21),
    TMOfferTypeCashVoucher(22),
    TMOfferTypeExtraOffer(23),
    TMOfferTypeRevisitOffer(24);

    private int value;

    private TMOfferTypeEnum(int paramVal) {
        value = paramVal;
    }

    /**
     * Returns the stored code, for example 17 for TMOfferTypePaymentGatewayDiscount.
     */
    public int value() {
        return value;
    }
}
