/*
 * Settings item kinds have no stored code; values() returns them in the listed order.
 */
package com.norvitix.android.ui.enums;

public enum SettingsItemTypeEnum {
    Notifications, Bookmarked_Restaurants, Bookmarked_Offers, Reviews, MyBooking, Gathering, Settings;
}
