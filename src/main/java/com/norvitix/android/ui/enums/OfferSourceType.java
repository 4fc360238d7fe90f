/*
 * Assigns the two offer sources the codes 1 and 2, returned by value().
 */
package com.norvitix.android.ui.enums;

public enum OfferSourceType {
    Restaurant(1),
    Friend(2);

    private int value;

    private OfferSourceType(int paramVal) {
        this.value = paramVal;
    }

    public int value() {
        return this.value;
    }
}
