package com.brirara.android;

import androidx.annotation.NonNull;

import unnamed.ValuedEnum;

/**
 * Indicates whether the data entered by the cardholder in the UI is masked.
 */
public enum ChallengeDataEntryMasking implements ValuedEnum {
    /**
     * Data masking enabled.
     */
    YES("Y"),

    /**
     * Data masking disabled.
     */
    NO("N");

    /**
     * getValue returns this one-letter code, "Y" or "N", rather than the constant name.
     */
    private final String value;

    /**
     * Get code value.
     *
     * @return code value
     */
    @Override
    @NonNull
    public Object getValue() {
        return value;
    }

    ChallengeDataEntryMasking(@NonNull final String value) {
        this.value = value;
    }
}
