/*
 * Lists order error kinds with fixed int codes grouped by range, such as 500 to 560 for the
 * PromoCode errors and 3000 to 3060 for the Mpgs payment errors. Declaration order does not follow
 * code order, so ordinal() and the order of values() carry no numeric meaning; compare errors only
 * through value().
 */
package com.norvitix.android.ui.enums;

public enum OrderErrorEnum {
    /**
     * The loyalty program codes 700 and 701 lead the list although 100 to 560 are lower.
     */
    LoyaltyProgramInsufficientAmount(700),
    LoyaltyProgramPartnerFail(701),
    DiningOrderErrorTimeNotAvailable(100),
    DiningOrderErrorServiceSuspended(200),
    DineInOrderErrorPosOffLine(300),
    DiningOrderErrorPromoCodeInvalid(500),
    DiningOrderErrorPromoCodeExpired(510),
    DiningOrderErrorPromoCodeInvalidService(520),
    DiningOrderErrorPromoCodeQuotaFilled(530),
    DiningOrderErrorPromoCodeOverLimit(540),
    DiningOrderErrorPromoCodeInvalidPoi(550),
    DiningOrderErrorPromoCodeInvalidAmount(560),
    DiningOrderErrorSMSVerification(1000),
    DiningOrderErrorNoLogin(1001),
    DiningOrderErrorItemUnavailable(1010),
    DiningOrderErrorItemOutOfStock(1020),
    DiningOrderErrorTotalPriceChanged(1030),
    DiningOrderErrorPaymentCreateFailed(1040),
    TakeawayCreateCartFail(1050),
    EmenuOrderPaymentMethodNotSupportException(1060),
    OrderItemNotValidInOrderChannelException(1090),
    /**
     * ASAPDISABLED (1080) sits before OrderItemNotValidInOrderChannelException (1090) in the list,
     * another place where list order and code order differ.
     */
    ASAPDISABLED(1080),
    DiningOrderErrorPaymentOfferInvalid(2010),
    DiningOrderErrorPaymentOfferQuotafilled(2011),
    DiningOrderErrorPaymentOfferQuotaUsed(2012),
    DiningOrderErrorPaymentMpgsSessionExpired(3000),
    DiningOrderErrorPaymentMpgsInvalidCardInfo(3020),
    DiningOrderErrorPaymentMpgsInvalidCardExpiry(3050),
    DiningOrderErrorPaymentMpgsUnexpectedError(3060),
    ApiErrorTASAvailableDineInOnly(4500),
    ApiErrorTASAvailableTakeAwayOnly(4510),
    ApiErrorQSTableNameNotAvailable(5000),
    ApiErrorQSMissingTableInfo(6000),
    ApiErrorFSOrderHasBeenCompletedException(7000),
    BizApiErrorPaymentOrderQRCodeException(7010),
    EmenuOrderBillSubmittedException(7020),
    OrderPaymentFailedException(7030),
    OrderCompletedAccessForbidden(7040),
    DeliveryServiceUnavailableError(8000),
    AddressOutOfServiceRegionError(8010),
    /**
     * ApiErrorUnavailableOffer ends the list with 400, which falls numerically between 300 and
     * 500.
     */
    ApiErrorUnavailableOffer(400)
    ;

    /**
     * Final, so each code stays fixed once the constant is built; value() is the only way to read
     * it.
     */
    private final int value;

    private OrderErrorEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
