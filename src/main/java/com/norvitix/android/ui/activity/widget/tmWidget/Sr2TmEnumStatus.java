/*
 * Status values; getValue gives 1 only for FAIL and LOADING, and 0 for the other four.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

public enum Sr2TmEnumStatus {
    INIT(0),
    INIT_FAIL(0),
    AVAILABLE(0),
    UNAVAILABLE(0),
    FAIL(1),
    LOADING(1);

    private int mValue = 0;

    Sr2TmEnumStatus(int i) {
        mValue = i;
    }

    public int getValue() {
        return mValue;
    }
}
