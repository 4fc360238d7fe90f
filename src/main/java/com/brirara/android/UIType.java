package com.brirara.android;

import unnamed.ValuedEnum;

/**
 * The ACS's challenge user interface (acsUiType of a challenge response).
 */
public enum UIType implements ValuedEnum {
    TEXT("01"),
    SINGLE_SELECT("02"),
    MULTI_SELECT("03"),
    OOB("04"),
    HTML("05");

    private final String value;

    UIType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
