/*
 * Assigns message types the codes 1 to 3, one above each ordinal, returned by value().
 */
package com.norvitix.android.ui.enums;

public enum MessageType {
    Public(1),
    Segment(2),
    Private(3);

    private int value;

    private MessageType (int paramVal) {
        value = paramVal;
    }

    public int value() {
        return value;
    }
}
