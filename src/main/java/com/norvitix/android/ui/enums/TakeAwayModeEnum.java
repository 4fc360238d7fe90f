package com.norvitix.android.ui.enums;

/**
 * A POI's take-away mode as the server sends it (takeAwayInfo.takeAwayMode). Callers compare the
 * int with ordinal(), so the order is the server's codes: 0 default, 1 dual, 2 dual dine-in only,
 * 3 dual take-away only.
 */
public enum TakeAwayModeEnum {
    TakeAwayModeDefault,
    TakeAwayModeDual,
    TakeAwayModeDualDineInOnly,
    TakeAwayModeDualTakeAwayOnly
}
