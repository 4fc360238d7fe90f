/*
 * Enumerates the kinds of offer-code wallet items, with None first to mean no specific type.
 */
package com.norvitix.android.ui.activity.emenu

enum class OfferCodeWalletItemTypeEnum {
    None,
    OfferCodeWalletItemTypePromoCode,
    OfferCodeWalletItemTypeRewards,
    OfferCodeWalletItemTypeVoucher,
    OfferCodeWalletItemTypeVoucherMerchant,
    OfferCodeWalletItemTypeExtraOffer,
    OfferCodeWalletItemTypeRevistOffer,
    OfferCodeWalletItemTypeVoucherMall;
}
