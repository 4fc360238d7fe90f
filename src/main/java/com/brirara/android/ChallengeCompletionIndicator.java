package com.brirara.android;

import androidx.annotation.NonNull;

import unnamed.ValuedEnum;

/**
 * Indicates whether a challenge has been completed.
 */
public enum ChallengeCompletionIndicator implements ValuedEnum {
    /**
     * Challenge completed.
     */
    COMPLETED("Y"),
    /**
     * Challenge not completed.
     */
    NOT_COMPLETED("N");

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
    public String getValue() {
        return value;
    }

    ChallengeCompletionIndicator(@NonNull final String value) {
        this.value = value;
    }
}
