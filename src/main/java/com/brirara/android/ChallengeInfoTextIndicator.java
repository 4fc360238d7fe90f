package com.brirara.android;

import androidx.annotation.NonNull;

import unnamed.ValuedEnum;

/**
 * Whether to display the challenge information text block.
 */
enum ChallengeInfoTextIndicator implements ValuedEnum {
    /**
     * Display challenge information text block.
     */
    DISPLAY("Y"),

    /**
     * Do not display challenge information text block.
     */
    DO_NOT_DISPLAY("N");

    /**
     * One-letter code, "Y" or "N", returned by getValue. This enum is package-private, unlike the
     * other code enums.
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

    ChallengeInfoTextIndicator(@NonNull final String value) {
        this.value = value;
    }
}
