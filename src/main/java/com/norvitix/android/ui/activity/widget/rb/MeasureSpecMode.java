/*
 * Wraps the three View.MeasureSpec modes as enum constants and resolves the mode packed inside a
 * measure spec.
 */
package com.norvitix.android.ui.activity.widget.rb;

import android.view.View;

public enum MeasureSpecMode {
    AT_MOST(View.MeasureSpec.AT_MOST),
    EXACTLY(View.MeasureSpec.EXACTLY),
    UNSPECIFIED(View.MeasureSpec.UNSPECIFIED);

    private final int mModeValue;

    MeasureSpecMode(int modeValue) {
        mModeValue = modeValue;
    }

    /**
     * Extracts the mode bits and returns the constant holding that value, or null if no constant
     * matches.
     */
    public static MeasureSpecMode getMode(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);

        for (MeasureSpecMode measureSpecMode: values()) {
            if (measureSpecMode.getModeValue() == mode) {
                return measureSpecMode;
            }
        }

        return null;
    }

    public int getModeValue() {
        return mModeValue;
    }
}
