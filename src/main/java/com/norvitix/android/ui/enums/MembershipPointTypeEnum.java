/*
 * Names eight membership point types as bare constants with no fields.
 */
package com.norvitix.android.ui.enums;

public enum MembershipPointTypeEnum {
    RICE_DOLLAR,
    ASIA_MILES,
    HSB_CASH_DOLLAR,
    FOOD_STORY,
    LUBUDS,
    LEE_GARDEN,
    OR_POINT,
    AIA
}
