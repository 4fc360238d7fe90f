package com.norvitix.android.network;

/**
 * Reordering constants changes their ordinal() values, including across groups.
 */
public enum EndpointTypeEnum {
    // OR API
    OR_LEGACY,
    OR_CDN,
    OR_V3,
    // OS API
    OS_LEGACY,
    OS_LEGACY_CDN,
    OS_V3,
    OS_V2,
    // FoodPanda API
    FOODPANDA,
    // Eats API
    EATS365
}
