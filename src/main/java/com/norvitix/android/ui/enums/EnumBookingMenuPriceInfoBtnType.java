/*
 * Numbers the three price-info button kinds 1 to 3 in declaration order; valueOf() returns that
 * number.
 */
package com.norvitix.android.ui.enums;

public enum EnumBookingMenuPriceInfoBtnType {

    TierDetail(1),
    MemberShip(2),
    AddCard(3);

    private EnumBookingMenuPriceInfoBtnType(int value) {
        mValue = value;
    }

    private int mValue;

    public int valueOf(){
        return mValue;
    }
}
