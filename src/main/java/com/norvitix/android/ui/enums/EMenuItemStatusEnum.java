/*
 * Maps menu item availability states to int codes: Normal is 10 and the others lie between 0 and 7
 * with gaps. valueOf() returns the code and does no string lookup.
 */
package com.norvitix.android.ui.enums;

public enum EMenuItemStatusEnum {

    EMenuItemStatusInactive (0),
    EMenuItemStatusNoLongerAvailable (2),
    EMenuItemStatusOutOfService (3),
    EMenuItemStatusOutOfStock (5),
    EMenuItemStatusOutOfTakeawayMenu (6),
    EMenuItemStatusOutOfPartyFoodMenu (7),
    EMenuItemStatusNormal (10);
    private EMenuItemStatusEnum(int value){
        this.value = value;
    }

    private int value;

    public int valueOf(){
        return this.value;
    }
}
