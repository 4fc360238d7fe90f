package com.norvitix.android.ui.activity.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Draws its text at an absolute size in pixels, centred vertically on the line of the
 * surrounding (usually smaller or larger) text.
 */
public class VerticalCenterAbsoluteSizeSpan extends ReplacementSpan {

    private final float fontSizePx;
    private final Integer color;

    public VerticalCenterAbsoluteSizeSpan(float fontSizePx) {
        this.fontSizePx = fontSizePx;
        this.color = null;
    }

    /**
     * Draws the text in the given colour (a colour value, not a resource id).
     */
    public VerticalCenterAbsoluteSizeSpan(float fontSizePx, int color) {
        this.fontSizePx = fontSizePx;
        this.color = color;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) sizedPaint(paint).measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint p = sizedPaint(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // Moves the baseline so that the middle of this text meets the middle of the line.
        int shift = (y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2;
        canvas.drawText(text, start, end, x, y - shift, p);
    }

    private TextPaint sizedPaint(Paint paint) {
        TextPaint p = new TextPaint(paint);
        p.setTextSize(fontSizePx);
        if (color != null) {
            p.setColor(color);
        }
        return p;
    }
}
