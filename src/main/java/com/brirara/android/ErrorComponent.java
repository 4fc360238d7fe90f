package com.brirara.android;

import androidx.annotation.NonNull;

import unnamed.ValuedEnum;

/**
 * The component that detected the error condition.
 */
public enum ErrorComponent implements ValuedEnum {

    /**
     * The component is the 3DS SDK.
     */
    THREE_DS_SDK("C", "3DS SDK"),
    /**
     * The component is the 3DS Server.
     */
    THREE_DS_SERVER("S", "3DS Server"),
    /**
     * The component is the DS.
     */
    DS("D", "DS"),
    /**
     * The component is the ACS.
     */
    ACS("A", "ACS");

    /**
     * One-letter component code returned by getValue. The readable name beside it spells out the
     * component, e.g. "S" and "3DS Server".
     */
    private final String value;
    private final String humanReadableValue;

    /**
     * Get code value.
     *
     * @return code value
     */
    @Override
    @NonNull
    public String getValue() {
        return value;
    }

    public String getHumanReadableValue() {
        return humanReadableValue;
    }

    /**
     * Both strings are required and are fixed per constant.
     */
    ErrorComponent(@NonNull final String value, @NonNull final String humanReadableValue) {
        this.value = value;
        this.humanReadableValue = humanReadableValue;
    }
}
