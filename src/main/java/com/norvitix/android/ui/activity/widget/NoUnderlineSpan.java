package com.norvitix.android.ui.activity.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Marks a range that must be drawn without an underline (over a link span's default one).
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
