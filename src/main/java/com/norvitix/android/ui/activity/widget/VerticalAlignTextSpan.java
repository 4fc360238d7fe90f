package com.norvitix.android.ui.activity.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Draws its text in the given size (pixels) and typeface, centred vertically on the line.
 */
public class VerticalAlignTextSpan extends ReplacementSpan {

    private final int textSizePx;
    private final Typeface typeface;

    public VerticalAlignTextSpan(int textSizePx, Typeface typeface) {
        this.textSizePx = textSizePx;
        this.typeface = typeface;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) styledPaint(paint).measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint p = styledPaint(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // Moves the baseline so that the middle of this text meets the middle of the line.
        int shift = (y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2;
        canvas.drawText(text, start, end, x, y - shift, p);
    }

    private TextPaint styledPaint(Paint paint) {
        TextPaint p = new TextPaint(paint);
        p.setTextSize(textSizePx);
        if (typeface != null) {
            p.setTypeface(typeface);
        }
        return p;
    }
}
