/*
 * Lists the list screen modes, with Default as the fallback.
 */
package com.norvitix.android.ui.activity.sr1.list;

public enum Sr1ModeEnum {
    Delivery,
    Offer,
    Queuing,
    Booking,
    TakeWay,
    DineIn,
    Default
}
