/*
 * Maps Android measure-spec mode bits onto three constants. getMode takes the mode bits out of a
 * packed spec and returns the first constant whose stored value matches them.
 */
package com.norvitix.android.ui.activity.widget.RangeBar;

import android.view.View;

/**
 * Modes of a measure spec
 */
public enum MeasureSpecMode {
    AT_MOST(View.MeasureSpec.AT_MOST),
    EXACTLY(View.MeasureSpec.EXACTLY),
    UNSPECIFIED(View.MeasureSpec.UNSPECIFIED);

    private final int mModeValue;

    MeasureSpecMode(int modeValue) {
        mModeValue = modeValue;
    }

    public static MeasureSpecMode getMode(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        for (MeasureSpecMode modeEnum : values()) {
            if (modeEnum.getModeValue() == mode) return modeEnum;
        }
        // Reached only when the mode bits match none of the three platform modes, so callers must
        // handle null.
        return null;
    }

    public final int getModeValue() {
        return mModeValue;
    }
}
