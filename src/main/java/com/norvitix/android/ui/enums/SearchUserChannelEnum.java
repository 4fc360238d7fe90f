/*
 * Channel kinds hold no code of their own, so ordinal() runs 0 to 4 in the listed order.
 */
package com.norvitix.android.ui.enums;

public enum SearchUserChannelEnum {
    None,
    Facebook,
    Suggest,
    NorviTix,
    NewsfeedHeader;
}
