/*
 * Two message categories, each holding the two-digit code that getValue returns; for example,
 * PAYMENT gives "01".
 */
package com.brirara.android;

public enum MessageCategory {
    PAYMENT("01"),
    NON_PAYMENT("02");

    private String stringRepresentation;

    public String getValue() {
        return this.stringRepresentation;
    }

    private MessageCategory(String str) {
        stringRepresentation = str;

    }


}
