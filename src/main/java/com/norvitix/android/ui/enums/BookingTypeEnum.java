/*
 * Lists partner booking vendors by their vendor type id and offers two static lookups from a raw
 * id: whether it belongs to a partner, and which logo drawable to show for it.
 */
package com.norvitix.android.ui.enums;

import com.norvitix.android.R;

public enum BookingTypeEnum {
    TMBookingVendorTypeTabelog(104),
    TMBookingVendorTypeChope(106),
    TMBookingVendorTypeHungryHub(110);
    private int value;

    private BookingTypeEnum(int value){
        this.value = value;
    }

    public int valueOf(){
        return this.value;
    }


    /**
     * Scans every constant, so any id other than 104, 106 or 110 returns false.
     */
    public static boolean hasPartnerShip(int vendorTypeId){

        BookingTypeEnum[] bookingTypeArray = BookingTypeEnum.values();

        for (BookingTypeEnum enumObj : bookingTypeArray){
            if (enumObj.value == vendorTypeId ) return true;
        }

        return false;
    }

    public static int partnerLogo(int vendorTypeId){
        if (vendorTypeId == TMBookingVendorTypeTabelog.value)
            return R.drawable.logo_tabelog;
        if (vendorTypeId == TMBookingVendorTypeChope.value)
            return R.drawable.logo_chope;
        if (vendorTypeId == TMBookingVendorTypeHungryHub.value)
            return R.drawable.logo_hungryhub;

        // Any id without a partner logo gets -1, which callers must check before using it as a
        // drawable.
        return -1;
    }
}
