package com.norvitix.android.ui.enums;

/**
 * Services of the theme listing in tab order: ThemeSelectServiceDialog reports the ordinal, which
 * ThemeListingActivity uses as the page index (0 takeaway, 1 self order).
 */
public enum ThemeServiceEnum {
    TAKEAWAY,
    SELF_ORDER
}
