/*
 * Fixed set of eleven country codes; declaration order sets each ordinal.
 */
package com.norvitix.mpsdk.enums

enum class CountryEnum {
    HK,
    MO,
    CN,
    TW,
    ID, IN, SG, MY, PH, TH,
    JP
}
