/*
 * Lists numeric error codes for bookings with a menu, grouped by thousand: 30000 to 30001, then
 * 31000 to 31003 for validity and quota checks, then 32000 to 32003 for payment outcomes.
 */
package com.norvitix.android.ui.enums;

public enum BookingPaymentErrorEnum {


    BizApiErrorBookingWithMenuToPayment( 30000 ),
    BizApiErrorBookingWithMenuPriceNotRefund( 30001 ),

    BizApiErrorBookingWithMenuInvalid (31000),
    BizApiErrorBookingWithMenuNoQuota (31001),
    BizApiErrorBookingWithMenuCountNotMatchSeat (31002),
    BizApiErrorBookingWithMenuNotEnoughQuota (31003),


    BizApiErrorBookingWithMenuPaymentGeneralError (32000),
    BizApiErrorBookingWithMenuPaymentFailed (32001),
    BizApiErrorBookingWithMenuPaymentAlreadyCompleted (32002),
    BizApiErrorBookingWithMenuPaymentMethodNotSupport (32003);

    private BookingPaymentErrorEnum(int value){
        mValue = value;
    }


    private int mValue;

    /**
     * Returns the numeric code; unlike Enum.valueOf(String), it takes no argument and does no
     * lookup by name.
     */
    public int valueOf(){
        return mValue;
    }

}
