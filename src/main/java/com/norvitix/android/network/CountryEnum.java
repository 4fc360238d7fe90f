/*
 * Two-letter codes, followed by ORGA, FOODPANDA and Unspecified.
 */
package com.norvitix.android.network;

public enum CountryEnum {
    HK,
    MO,
    CN,
    TW,
    ID,
    IN,
    SG,
    MY,
    PH,
    TH,
    JP,
    ORGA,
    FOODPANDA,
    Unspecified;
}
