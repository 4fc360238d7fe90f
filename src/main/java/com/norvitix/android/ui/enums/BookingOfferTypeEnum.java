/*
 * Numbers each booking offer type from 1 to 7 in declaration order; value() returns that number.
 */
package com.norvitix.android.ui.enums;

public enum BookingOfferTypeEnum {
    RETENTION(1),
    VOUCHERMEAL(2),
    DISCOUNT(3),
    LASTMINS(4),
    TM100POINT(5),
    TMCAMPAIGN(6),
    VOUCHERCASH(7);

    BookingOfferTypeEnum(int value){
        this.value = value;
    }

    private int value;

    public int value(){
        return this.value;
    }
}
